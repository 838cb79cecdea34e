package app.daily.main.util;

/**
 * Same as app.tasks.TaskRunner (main thread).
 */
public class TaskRunner extends app.tasks.TaskRunner {
}
