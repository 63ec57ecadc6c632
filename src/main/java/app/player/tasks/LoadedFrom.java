package app.player.tasks;

public class LoadedFrom {
}
