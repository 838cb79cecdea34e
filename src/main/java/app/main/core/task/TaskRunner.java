package app.main.core.task;

/**
 * Same as app.tasks.TaskRunner (main thread).
 */
public class TaskRunner extends app.tasks.TaskRunner {
}
