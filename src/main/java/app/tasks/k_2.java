package app.tasks;

public class k_2 {
}
