package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: YAML by dotted path, falling back to the defaults. */
public class FileConfiguration {

	private final Map<String, Object> values;

	private final Map<String, Object> defaults;

	public FileConfiguration(InputStream values, InputStream defaults) {
		this.values = read(values);
		this.defaults = read(defaults);
	}

	private static Map<String, Object> read(InputStream in) {
		final Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map != null ? map : new LinkedHashMap<>();
	}

	/**
	 * Returns this configuration itself, whereas Bukkit's options() returns a separate
	 * FileConfigurationOptions, whose copyDefaults(true) only sets a flag read when values are
	 * gathered for saving; here copyDefaults copies at once, and false does nothing.
	 */
	public FileConfiguration options() {
		return this;
	}

	/** Copies the defaults the values lack into them, so that saving writes them. */
	public void copyDefaults(boolean copy) {
		if (copy)
			copy(defaults, values);
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> into) {
		for (final Map.Entry<String, Object> entry : from.entrySet()) {
			final Object value = into.putIfAbsent(entry.getKey(), entry.getValue());
			if (value instanceof Map && entry.getValue() instanceof Map)
				copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) value);
		}
	}

	public String saveToString() {
		return new Yaml().dumpAsMap(values);
	}

	private Object get(String path) {
		final Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object node, String path) {
		for (final String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		final List<String> list = new ArrayList<>();
		final Object value = get(path);
		if (value instanceof List)
			for (final Object item : (List<?>) value)
				list.add(String.valueOf(item));
		return list;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
