// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import net.kyori.adventure.text.logger.slf4j.ComponentLogger;

public abstract class JavaPlugin {
    /**
     * Abstract here, while Bukkit's JavaPlugin gives empty defaults.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public ComponentLogger getComponentLogger() {
        return ComponentLogger.logger(getClass().getName());
    }
}
