package net.minecraft.server.v1_8_R3;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: it holds the tasks for the main
 * thread until the main thread runs them.
 */
public class MinecraftServer {

    private static final MinecraftServer SERVER = new MinecraftServer();

    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static MinecraftServer getServer() {
        return SERVER;
    }

    public void postToMainThread(Runnable task) {
        this.tasks.add(task);
    }

    /**
     * Runs the waiting tasks on the calling thread, the main thread, and returns how many ran.
     */
    public int runTasks() {
        int count = 0;

        for (Runnable task; (task = this.tasks.poll()) != null; count++)
            task.run();
        return count;
    }
}
