package org.bukkit.entity;

/** Stand-in for Bukkit's Entity: something that deals or takes damage, such as a mob. */
public class Entity {
}
