package com.by.yuquan.base;

import android.graphics.Color;

/**
 * Reads a colour of the page config: "#RGB", "#RRGGBB", "#AARRGGBB" or "rgba(r,g,b,a)" /
 * "rgb(r,g,b)"; anything else is transparent.
 */
public class ColorUtil {

    public static int formtColor(String color) {
        if (color == null) return Color.TRANSPARENT;
        // Quotes and spaces are stripped first, so "rgba(255, 0, 0, 0.5)" splits into four clean
        // parts.
        String value = color.replace("\"", "").replace(" ", "").trim();
        try {
            if (value.startsWith("#") && value.length() == 4) {
                char r = value.charAt(1), g = value.charAt(2), b = value.charAt(3);
                // Each short digit is doubled: "#F0A" becomes "#FF00AA".
                return Color.parseColor("#" + r + r + g + g + b + b);
            }
            if (value.startsWith("#")) {
                return Color.parseColor(value);
            }
            if (value.startsWith("rgb")) {
                String[] parts = value.substring(value.indexOf('(') + 1, value.indexOf(')')).split(",");
                // Alpha is a fraction scaled to 0–255 and rounded, so 0.5 gives 128. Without a
                // fourth part the colour is opaque.
                int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3]) * 255) : 255;
                return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                        Integer.parseInt(parts[2]));
            }
        } catch (RuntimeException e) {
            // not a colour
        }
        // Any parse failure lands here, such as a bad hex digit or a missing parenthesis that
        // makes substring throw.
        return Color.TRANSPARENT;
    }
}
