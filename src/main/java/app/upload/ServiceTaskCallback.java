package app.upload;

import com.google.firebase.storage.f_2;

/**
 * Pairs a service with a task id and adds no methods of its own.
 */
public final class ServiceTaskCallback implements f_2 {

    public final BaseTaskService service;
    public final int taskId;

    public ServiceTaskCallback(BaseTaskService service, int taskId)
    {
        this.taskId = taskId;
        this.service = service;
    }

}
