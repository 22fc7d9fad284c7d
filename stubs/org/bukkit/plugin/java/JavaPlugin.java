package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's JavaPlugin and its loader: a plugin with the config.yml in its data folder.
 */
public abstract class JavaPlugin implements Plugin {

	private File dataFolder;

	private FileConfiguration config;

	/** Builds and enables plugin.yml's main class, with its data folder in plugins/&lt;name&gt;. */
	public static JavaPlugin load(File plugins) throws Exception {
		try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
			final Map<String, String> description = new Yaml().load(in);
			final JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor()
					.newInstance();
			plugin.dataFolder = new File(plugins, description.get("name"));
			plugin.onEnable();
			return plugin;
		}
	}

	public void onEnable() {
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			final File file = new File(dataFolder, "config.yml");
			try (InputStream values = file.exists() ? new FileInputStream(file) : null;
					InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
				config = new FileConfiguration(values, defaults);
			} catch (final Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		// A failed write throws here, whereas Bukkit's saveConfig logs the failure and returns.
		try {
			Files.write(new File(dataFolder, "config.yml").toPath(), getConfig().saveToString().getBytes("UTF-8"));
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
