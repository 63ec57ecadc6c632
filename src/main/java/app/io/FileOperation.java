/*
 * Abstract base holding one public BackgroundJob reference, task, for every subclass.
 */
package app.io;

import jobs.BackgroundJob;

public abstract class FileOperation {

    public BackgroundJob task;
}
