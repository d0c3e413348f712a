// Stand-in server API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) { yaml = new Yaml().load(stream); }
    /**
     * A missing key gives the text null here, whereas Bukkit returns null for optional keys and
     * rejects a file without name, version or main.
     */
    private String get(String key) { return String.valueOf(yaml.get(key)); }
    public String getName() { return get("name"); }
    public String getVersion() { return get("version"); }
    public String getPrefix() { return get("prefix"); }
    public String getAPIVersion() { return get("api-version"); }
    public String getMain() { return get("main"); }
    public List<String> getAuthors() { return (List<String>) yaml.get("authors"); }
    public Map<?, ?> getCommands() { return (Map<?, ?>) yaml.get("commands"); }
}
