package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for the Bukkit API: the parsed YAML of a config file.
 */
public class FileConfiguration{
	
	private final Map<?, ?> values;
	public FileConfiguration(Map<?, ?> values) {
		this.values = values;
	}
	/** The value at a path of nested keys such as "Invsee.Prefix", or null where there is none. */
	public String getString(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}
}
