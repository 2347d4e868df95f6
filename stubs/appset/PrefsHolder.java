package appset;

import tasks.TaskResult;

/** Stand-in for the app set id store: no id service here, so the task answers an empty id. */
public class PrefsHolder {
    public TaskResult fetchAppSetId() {
        TaskResult task = new TaskResult();
        task.setResult("");
        return task;
    }
}
