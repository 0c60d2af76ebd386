// Stand-in for the Bukkit API: the plug-in's base class, given its data folder and the commands of
// its plugin.yml by the stand-in Server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<String, Command>();
	private File configFile;
	private FileConfiguration config;

	public void init(File dataFolder, Map<String, Map<String, Object>> commands) {
		configFile = new File(dataFolder, "config.yml");
		for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
			this.commands.put(entry.getKey().toLowerCase(), new Command((String) entry.getValue().get("usage")));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Reads only the file, whereas Bukkit also sets the bundled config.yml as defaults.
		config = FileConfiguration.load(configFile);
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

}
