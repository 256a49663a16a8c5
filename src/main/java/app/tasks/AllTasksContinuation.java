package app.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Used by whenAllResults once every task has finished: yields the tasks themselves, in order.
 */
final class AllTasksContinuation implements Continuation<Void, Task<List<Task<?>>>> {
    private final Collection<? extends Task<?>> tasks;

    AllTasksContinuation(Collection<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    public Task<List<Task<?>>> then(Task<Void> task) {
        List<Task<?>> list = new ArrayList<>(tasks);
        return Tasks.forResult(list);
    }
}
