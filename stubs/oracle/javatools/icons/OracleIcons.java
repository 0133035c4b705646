/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here, nor its
 * art, so each icon is a blank placeholder that carries its name as its description.
 */
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons {
    private OracleIcons() {
    }

    public static Icon getIcon(String name) {
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
    }
}
