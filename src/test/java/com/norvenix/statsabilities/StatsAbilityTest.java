/*
 * Drives the plugin end to end through the host.Server stub: each test writes a config.yml into a
 * fresh temporary plugins/StatsAbility folder, builds a server that loads the plugin and has alice
 * join, then plays command lines and checks the answers. A hit answers with the damage left after
 * the plugin's handlers ran, and the other commands answer with alice's health as current/maximum.
 * One test reads back the file the plugin saved, to check that defaults were merged in while the
 * set values stayed.
 */
package com.norvenix.statsabilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import be.anybody.api.advancedabilities.ability.AbilityCreator;

import host.Server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class StatsAbilityTest {

	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	private Path config;

	private Server server;

	/** Starts on a config.yml holding what the user set, and has alice join. */
	private void start(String set) throws Exception {
		config = folder.getRoot().toPath().resolve("plugins/StatsAbility/config.yml");
		// The temporary root starts empty, so the plugin folder must exist before the write.
		Files.createDirectories(config.getParent());
		Files.write(config, set.getBytes());
		// The Server constructor points Bukkit's static server at itself, so each test's server
		// replaces the one before.
		server = new Server(folder.getRoot());
		run("join alice");
	}

	private String run(String line) throws Exception {
		return server.run(line);
	}

	@Test
	public void enableSavesDefaultsAndKeepsSetValues() throws Exception {
		start("hearts:\n  max_normal_hearts: 5\n");
		// SnakeYAML loads these whole numbers as Integer, which matches the boxed 5 and 3 in
		// assertEquals(Object, Object).
		final Map<String, Map<String, Object>> saved = new Yaml().load(new String(Files.readAllBytes(config)));
		assertEquals(5, saved.get("hearts").get("max_normal_hearts"));
		assertEquals(3, saved.get("defense").get("max_levels"));
	}

	@Test
	public void onlyEnabledAbilitiesAreHandedOver() throws Exception {
		start("strength:\n  enable: false\n");
		assertNull(server.getAbility("strength"));
		assertEquals("no such ability", run("buy alice strength 1"));
		final AbilityCreator hearts = server.getAbility("hearts");
		assertEquals("Hearts", hearts.getConfiguration().getName());
		assertEquals(3, hearts.getMaxLevel());
		// A delta of 0 demands the price exactly.
		assertEquals(250, hearts.getLevelConfiguration(2).getPrice(), 0);
	}

	@Test
	public void strengthAddsHighestOwnedLevel() throws Exception {
		start("");
		run("buy alice strength 2");
		assertEquals("damage 6.0", run("hit alice mob 4"));
		assertEquals("damage 4.0", run("hit mob alice 4"));
		run("disable alice strength");
		assertEquals("damage 4.0", run("hit alice mob 4"));
	}

	@Test
	public void defenseTakesOffHighestOwnedLevel() throws Exception {
		start("");
		run("buy alice defense 2");
		assertEquals("damage 3.0", run("hit mob alice 5"));
		assertEquals("damage 0.0", run("hit mob alice 2.5"));
		run("disable alice defense");
		assertEquals("damage 5.0", run("hit mob alice 5"));
	}

	@Test
	public void heartsPurchaseRaisesMaximumAndHeals() throws Exception {
		start("");
		// The Player stub starts at 20/20, so level 2 is expected to add 4 to both values.
		assertEquals("alice: 24.0/24.0", run("buy alice hearts 2"));
		run("disable alice hearts");
		assertEquals("alice: 20.0/20.0", run("buy alice hearts 3"));
	}

	@Test
	public void heartsDisableAndEnableLeaveHealth() throws Exception {
		start("");
		run("buy alice hearts 2");
		assertEquals("alice: 20.0/20.0", run("disable alice hearts"));
		assertEquals("alice: 20.0/24.0", run("enable alice hearts"));
		// a purchase of another ability does not heal
		assertEquals("alice: 20.0/24.0", run("buy alice strength 1"));
	}

	@Test
	public void heartsOnJoinAndRespawnAddToServerDefault() throws Exception {
		start("hearts:\n  max_normal_hearts: 5\n");
		assertEquals("alice: 14.0/14.0", run("buy alice hearts 2"));
		assertEquals("alice: 14.0/24.0", run("respawn alice"));
		assertEquals("alice: 20.0/24.0", run("join alice"));
	}
}
