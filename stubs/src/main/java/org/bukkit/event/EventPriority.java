// Stand-in server API.
package org.bukkit.event;

public enum EventPriority {
    MONITOR
}
