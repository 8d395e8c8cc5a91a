// Stand-in for the game's launcher: starts the client with the mod classes named as arguments, starts the
// single-player server, then runs each line of standard input that starts with "/" as the player's chat
// command (a line ending in a tab prints the completions instead). End of input quits.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandHandler;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft(new File("."));
        Class<?>[] mods = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            mods[i] = Class.forName(args[i]);
        }
        mc.func_71384_a(mods);
        CommandHandler commands = mc.launchIntegratedServer().func_71187_D();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/") && line.endsWith("\t")) {
                System.out.println(commands.func_180524_a(mc.field_71439_g, line.substring(0, line.length() - 1), null));
            } else if (line.startsWith("/")) {
                commands.func_71556_a(mc.field_71439_g, line);
            }
        }
    }
}
