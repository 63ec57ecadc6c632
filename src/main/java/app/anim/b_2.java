package app.anim;

public class b_2 {
}
