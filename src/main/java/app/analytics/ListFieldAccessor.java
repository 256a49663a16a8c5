/*
 * Handles list fields stored at a raw offset inside a message object, reading and writing them
 * through UnsafeAccess. makeImmutable freezes the list in place, and mergeFrom appends the source
 * message's list to the target's.
 */
package app.analytics;

import java.util.List;

final class ListFieldAccessor extends FieldAccessor {

    ListFieldAccessor() {
    }

    @Override
    final void makeImmutable(final Object message, final long offset) {
        getList(message, offset).makeImmutable();
    }

    private static <E> ProtoList<E> getList(final Object message, final long offset) {
        return (ProtoList<E>) UnsafeAccess.getObject(message, offset);
    }

    @Override
    final <L> void mergeFrom(final Object target, final Object message, final long offset) {
        ProtoList<L> targetList = (ProtoList<L>) getList(target, offset);
        final List<L> list = (ProtoList<L>) getList(message, offset);

        int size1 = targetList.size();
        int size2 = list.size();
        // Elements are appended only when both lists are non-empty. Example: a frozen target [1,
        // 2] merged with [3] is first copied with capacity 3, then becomes [1, 2, 3].
        if (size1 > 0 && size2 > 0) {
            if (!targetList.isMutable()) {
                targetList = targetList.mutableCopyWithCapacity(size1 + size2);
            }
            targetList.addAll(list);
        }

        // With an empty target, the source list object itself is stored, so both messages then
        // share one list instance. With an empty source, the target keeps its own list.
        UnsafeAccess.putObject(target, offset, size1 > 0 ? targetList : list);
    }

}
