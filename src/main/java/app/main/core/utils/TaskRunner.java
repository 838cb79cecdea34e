package app.main.core.utils;

/**
 * Same as app.tasks.TaskRunner (main thread).
 */
public class TaskRunner extends app.tasks.TaskRunner {
}
