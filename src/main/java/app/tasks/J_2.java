package app.tasks;

public class J_2 {
}
