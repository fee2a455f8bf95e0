// Stand-in for Bukkit's ChatColor: the colour code helpers.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    // '&' before a colour or format code becomes the section sign.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orx])", "\u00A7");
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)\u00A7[0-9a-fk-orx]", "");
    }
}
