package app.tasks;

public class o_2 {
}
