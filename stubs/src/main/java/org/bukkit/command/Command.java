// Stand-in server API.
package org.bukkit.command;

public class Command {
}
