package app.player.tasks;

public class Util {
}
