/*
 * Turns one snapshot of settings into a YAML config file and returns its absolute path. call()
 * builds a LinkedHashMap, so keys come out in insertion order, and dumps it in block style. It
 * then streams the text through the manager's mergeRules, together with the API hosts, on its way
 * to the file. Each call overwrites the same file under the app's files dir.
 */
package handlers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.snakeyaml.engine.v2.api.Dump;
import org.snakeyaml.engine.v2.api.DumpSettings;
import org.snakeyaml.engine.v2.common.FlowStyle;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashConfigManager;

import base.AppContext;

/**
 * Writes the engine's config file (Clash YAML) from the manager's values and returns its path:
 * ports, controller and secret, proxy mode, DNS enhanced mode, the servers as proxies in an
 * auto-select group, and the rules, with the app's API hosts going DIRECT.
 */
public final class ConfigFileStep implements Callable<Object> {
    /** The config file, under the app's files dir. */
    public static final String CONFIG_FILE = "clash/config.yaml";
    public final ClashConfigManager manager;
    public final int route;
    public final String enhancedMode;
    public final ServersBean servers;
    public final int mixedPort;
    public final String controllerAddress;
    public final String secret;
    public final Float autoSelectPercent;
    public final Integer autoSelectDeviation;
    public final ProxyType rule;
    public final List apiServers;

    public ConfigFileStep(ClashConfigManager manager, int route, String enhancedMode, ServersBean servers, int mixedPort,
                       String controllerAddress, String secret, Float autoSelectPercent, Integer autoSelectDeviation,
                       ProxyType rule, List apiServers) {
        this.manager = manager;
        this.route = route;
        this.enhancedMode = enhancedMode;
        this.servers = servers;
        this.mixedPort = mixedPort;
        this.controllerAddress = controllerAddress;
        this.secret = secret;
        this.autoSelectPercent = autoSelectPercent;
        this.autoSelectDeviation = autoSelectDeviation;
        this.rule = rule;
        this.apiServers = apiServers;
    }

    @Override
    public Object call() throws Exception {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("mixed-port", mixedPort);
        config.put("external-controller", controllerAddress);
        config.put("secret", secret);
        // A null mode falls back to rule mode.
        config.put("mode", rule == null ? ProxyType.RULE.mode : rule.mode);
        Map<String, Object> dns = new LinkedHashMap<>();
        dns.put("enable", true);
        // Only the exact string fake-ip selects fake-ip; anything else, null included, becomes
        // redir-host.
        dns.put("enhanced-mode", "fake-ip".equals(enhancedMode) ? "fake-ip" : "redir-host");
        config.put("dns", dns);
        List<Object> proxies = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        // A null bean or a null server list leaves proxies empty.
        if (servers != null && servers.getServers() != null) {
            for (Map<String, Object> server : servers.getServers()) {
                // Each server map is copied, so the number rewrite below leaves the bean's own map
                // unchanged; for example 443.0 becomes 443 as a long, while 1.5 stays a double.
                Map<String, Object> proxy = new LinkedHashMap<>(server);
                // Gson reads every JSON number as a double; the engine wants whole numbers (port) as integers.
                proxy.replaceAll((key, value) -> value instanceof Double && (Double) value % 1 == 0 ? (Object) ((Double) value).longValue() : value);
                proxies.add(proxy);
                // The group refers to proxies by name, read from the original server map.
                names.add(server.get("name"));
            }
        }
        config.put("proxies", proxies);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", "auto");
        group.put("type", "url-test");
        // With no servers the group holds DIRECT alone, so auto still resolves to a direct
        // connection.
        group.put("proxies", names.isEmpty() ? java.util.Collections.singletonList("DIRECT") : names);
        // Unset auto-select values are left out of the group rather than written as null.
        if (autoSelectPercent != null) group.put("auto-select-percent", autoSelectPercent);
        if (autoSelectDeviation != null) group.put("tolerance", autoSelectDeviation);
        List<Object> groups = new ArrayList<>();
        groups.add(group);
        config.put("proxy-groups", groups);
        List<Object> rules = new ArrayList<>();
        // Rules are checked top-down, so route 0 sends LAN addresses direct before the catch-all;
        // any other route sends everything to the auto group.
        if (route == 0) {
            rules.add("GEOIP,LAN,DIRECT");
        }
        rules.add("MATCH,auto");
        config.put("rules", rules);
        // Block style writes nested maps and lists as indented lines instead of inline brackets.
        String yaml = new Dump(DumpSettings.builder().setDefaultFlowStyle(FlowStyle.BLOCK).build()).dumpToString(config);

        File file = new File(AppContext.get().getFilesDir(), CONFIG_FILE);
        // Creates the clash directory on first use, since the stream below cannot create it.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The YAML reaches the file only through mergeRules, which gets the output stream, the
            // text as UTF-8 bytes and the API host list (an empty list when null); the try block
            // closes the stream even if mergeRules throws.
            ClashConfigManager.mergeRules(out, new ByteArrayInputStream(yaml.getBytes(StandardCharsets.UTF_8)),
                                          apiServers == null ? new ArrayList() : apiServers);
        }
        return file.getAbsolutePath();
    }
}
