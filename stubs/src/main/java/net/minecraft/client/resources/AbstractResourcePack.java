// Stand-in for Minecraft 1.12.2's AbstractResourcePack: a pack read from a folder or a zip file.
package net.minecraft.client.resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.util.ResourceLocation;

public abstract class AbstractResourcePack implements IResourcePack {
    protected final File resourcePackFile;

    public AbstractResourcePack(File resourcePackFile) {
        this.resourcePackFile = resourcePackFile;
    }

    private static String locationToName(ResourceLocation location) {
        return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
    }

    @Override
    public InputStream func_110590_a(ResourceLocation location) throws IOException {
        return func_110591_a(locationToName(location));
    }

    @Override
    public boolean func_110589_b(ResourceLocation location) {
        return func_110593_b(locationToName(location));
    }

    /** getInputStreamByName */
    protected abstract InputStream func_110591_a(String name) throws IOException;

    /** hasResourceName */
    protected abstract boolean func_110593_b(String name);

    /** Stand-in for the game's FolderResourcePack. */
    public static class Folder extends AbstractResourcePack {
        public Folder(File dir) { super(dir); }

        @Override
        protected InputStream func_110591_a(String name) throws IOException {
            return new FileInputStream(new File(resourcePackFile, name));
        }

        @Override
        protected boolean func_110593_b(String name) { return new File(resourcePackFile, name).isFile(); }
    }

    /** Stand-in for the game's FileResourcePack, a zip file. */
    public static class Zip extends AbstractResourcePack {
        public Zip(File zip) { super(zip); }

        @Override
        protected InputStream func_110591_a(String name) throws IOException {
            try (ZipFile zip = new ZipFile(resourcePackFile)) {
                ZipEntry entry = zip.getEntry(name);
                if (entry == null) {
                    throw new FileNotFoundException(name);
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    // The entry is read fully into memory and the zip closed, while the game's
                    // pack keeps one zip open and streams from it.
                    return new ByteArrayInputStream(readAll(in));
                }
            }
        }

        @Override
        protected boolean func_110593_b(String name) {
            try (ZipFile zip = new ZipFile(resourcePackFile)) {
                return zip.getEntry(name) != null;
            } catch (IOException e) {
                return false;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The pack the game lists for this file: a folder or a zip file; null for any other file. */
    static AbstractResourcePack of(File file) {
        if (file.isDirectory()) {
            return new Folder(file);
        }
        return file.getName().toLowerCase().endsWith(".zip") ? new Zip(file) : null;
    }
}
