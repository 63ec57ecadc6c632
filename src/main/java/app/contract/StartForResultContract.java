package app.contract;

/** Starts an intent for its result; the same contract as g.c_2. */
public class StartForResultContract extends g.c_2 {
}
