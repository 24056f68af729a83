/*
 * Stand-in for the KVM screen viewer "sc.jar" (tw.com.aten.ikvm.ui.RemoteVideo), which is not available here.
 * It connects to no screen: it writes a small blank placeholder PNG to the file named by its
 * "--filename-<file>" argument and exits 0 (exit 1 with fewer than three arguments, without that argument,
 * or when the file cannot be written).
 * Usage: java -jar <jar> <ip> <user> <password> --filename-<file> [other sc.jar options, ignored]
 */
package tw.com.aten.ikvm.ui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class RemoteVideo {
    private static final String ARG_FILENAME = "--filename-";

    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        String fileName = null;
        for (String arg : args) {
            if (arg.startsWith(ARG_FILENAME)) {
                fileName = arg.substring(ARG_FILENAME.length());
            }
        }
        if (args.length < 3 || fileName == null || fileName.isEmpty()) {
            System.err.println("Usage: RemoteVideo <ip> <user> <password> --filename-<file> [options]");
            System.exit(1);
        }
        try {
            // Always a 64x48 all-black image, unlike the real viewer, which saves the remote
            // host's actual screen.
            BufferedImage blank = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            if (!ImageIO.write(blank, "png", new File(fileName))) {
                throw new IOException("no PNG writer");
            }
        } catch (IOException e) {
            System.err.println("Can't write " + fileName + ": " + e.getMessage());
            System.exit(1);
        }
        System.out.println("Screen of " + args[0] + " saved to " + fileName);
    }
}
