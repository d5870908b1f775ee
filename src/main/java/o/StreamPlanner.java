/*
 * Assigns each group of items to one of several outputs, then has a subclass build output configs
 * and selections from that layout. plan scores every output for a group by the best support level
 * among the group's items and keeps a list of groups per output, plus a last slot for groups no
 * output supports. It packs these with each output's name, type and mixed support into a Schedule.
 * buildSchedule turns that Schedule into configs and selections, and plan wraps the selections as
 * one-item or empty lists to build tracks.
 */
package o;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

public abstract class StreamPlanner extends PlannerBase {
    public StreamPlanner.Schedule schedule;

    protected abstract Pair<OutputConfig[], Selection[]> buildSchedule(StreamPlanner.Schedule schedule, int[][][] supports, int[] mixedSupports);

    @Override
    public final void setInfo(Object info) {
        this.schedule = (StreamPlanner.Schedule)info;
    }

    @Override
    public final PlanResult plan(OutputCapabilities[] outputs, GroupList groups, SourceInfo.Id sourceId, Loader2 loader) {
        // One count per output plus one for the unassigned slot; each count is also the next free
        // index in that slot's arrays.
        int[] groupCounts = new int[outputs.length + 1];
        int slotCount = outputs.length + 1;
        ItemGroup[][] assignedGroups = new ItemGroup[slotCount][];
        int[][][] supports = new int[outputs.length + 1][][];

        int index;
        for(index = 0; index < slotCount; ++index) {
            // Each slot is sized for all groups, since any number may land in one output; the
            // arrays are trimmed to the real counts afterwards.
            assignedGroups[index] = new ItemGroup[groups.length];
            supports[index] = new int[groups.length][];
        }

        index = outputs.length;
        int[] mixedSupports = new int[index];

        for(int outputIndex = 0; outputIndex < index; ++outputIndex) {
            mixedSupports[outputIndex] = outputs[outputIndex].getMixedSupport();
        }

        for(index = 0; index < groups.length; ++index) {
            ItemGroup group = groups.items.get(index);
            boolean preferUnusedOutput = group.type == 5;
            // Groups no output supports end up in the extra last slot.
            int bestOutput = outputs.length;
            int bestSupport = 0;
            boolean bestIsUnused = true;

            int support;
            for(int outputIndex = 0; outputIndex < outputs.length; ++outputIndex) {
                OutputCapabilities output = outputs[outputIndex];
                support = 0;

                for(int item = 0; item < group.length; ++item) {
                    // Only the low three bits are the support level, and the group's best item
                    // sets the output's score.
                    support = Math.max(support, output.getSupport(group.entries[item]) & 7);
                }

                boolean isUnused;
                if (groupCounts[outputIndex] == 0) {
                    isUnused = true;
                } else {
                    isUnused = false;
                }

                // A higher score wins outright. On a tie the earlier output is kept, except that a
                // type 5 group moves from an output that already has groups to one that has none.
                // Example: scores of 4 on outputs 0 and 1, with output 0 used and output 1 empty,
                // send a type 5 group to output 1 and any other group to output 0. A score of 0
                // everywhere leaves the group unassigned.
                if (support > bestSupport || support == bestSupport && preferUnusedOutput && !bestIsUnused && isUnused) {
                    bestSupport = support;
                    bestIsUnused = isUnused;
                    bestOutput = outputIndex;
                }
            }

            int[] itemSupports;
            int slot;
            // Unassigned groups get all-zero supports; assigned groups keep the chosen output's
            // full, unmasked support values.
            if (bestOutput == outputs.length) {
                slot = group.length;
                itemSupports = new int[slot];
            } else {
                OutputCapabilities chosen = outputs[bestOutput];
                support = group.length;
                itemSupports = new int[support];

                for(support = 0; support < group.length; ++support) {
                    itemSupports[support] = chosen.getSupport(group.entries[support]);
                }
            }

            slot = groupCounts[bestOutput];
            assignedGroups[bestOutput][slot] = group;
            supports[bestOutput][slot] = itemSupports;
            groupCounts[bestOutput] = slot + 1;
        }

        GroupList[] outputGroups = new GroupList[outputs.length];
        String[] names = new String[outputs.length];
        int[] types = new int[outputs.length];

        for(index = 0; index < outputs.length; ++index) {
            int assignedCount = groupCounts[index];
            outputGroups[index] = new GroupList(CommonUtil.truncate(assignedGroups[index], assignedCount));
            supports[index] = CommonUtil.truncate(supports[index], assignedCount);
            names[index] = outputs[index].getName();
            types[index] = outputs[index].getType();
        }

        // The extra slot's groups become the unassigned list; its entry in supports is left
        // untrimmed.
        index = groupCounts[outputs.length];
        GroupList unassigned = new GroupList(CommonUtil.truncate(assignedGroups[outputs.length], index));
        StreamPlanner.Schedule newSchedule = new StreamPlanner.Schedule(names, types, outputGroups, mixedSupports, supports, unassigned);
        Pair<OutputConfig[], Selection[]> result = this.buildSchedule(newSchedule, supports, mixedSupports);
        BaseSelection[] selections = result.second;
        List[] selectionLists = new List[selections.length];

        // A null selection becomes an empty list, so every position has a list for the track
        // builder.
        for(int selectionIndex = 0; selectionIndex < selections.length; ++selectionIndex) {
            BaseSelection selection = selections[selectionIndex];
            if (selection != null) {
                selectionLists[selectionIndex] = FixedList.single(selection);
            } else {
                selectionLists[selectionIndex] = FixedList.empty();
            }
        }

        PlanTracks tracks = PlanTracksBuilder.build(newSchedule, selectionLists);
        return new PlanResult(result.first, result.second, tracks, newSchedule);
    }

    /**
     * Plan layout per output: names, types, assigned groups with per-item support values, and
     * mixed support values, plus the unassigned groups; count is the number of outputs.
     */
    public static final class Schedule {
        private final String[] names;
        private final int[] values;
        public final GroupList[] groups;
        final GroupList rotation;
        final int[][][] indexes;
        final int[] counts;
        public final int count;

        Schedule(String[] names, int[] counts, GroupList[] groups, int[] values, int[][][] indexes, GroupList rotation) {
            this.names = names;
            this.counts = counts;
            this.groups = groups;
            this.indexes = indexes;
            this.values = values;
            this.rotation = rotation;
            this.count = counts.length;
        }

        /**
         * Considers only the group's items whose support level is 4 and returns the smallest of
         * their value & 24, starting from 16. If those items do not all share one typeName, the
         * output's mixed support value caps the result as well. Example: values 12 and 20 give 8
         * and 16, so the result is 8; with no such items it is 16.
         */
        public final int resolveLimit(int outputIndex, int groupIndex) {
            int itemCount = this.groups[outputIndex].items.get(groupIndex).length;
            int[] handled = new int[itemCount];
            int position = 0;
            int handledCount = 0;

            for(int item = 0; item < itemCount; ++item) {
                if ((this.indexes[outputIndex][groupIndex][item] & 7) == 4) {
                    handled[handledCount] = item;
                    ++handledCount;
                }
            }

            int[] handledItems = Arrays.copyOf(handled, handledCount);
            String firstType = null;
            boolean mixed = false;
            int seen = 0;
            int limit = 16;

            while(position < handledItems.length) {
                int item = handledItems[position];
                String itemType = this.groups[outputIndex].items.get(groupIndex).entries[item].typeName;
                if (seen == 0) {
                    firstType = itemType;
                } else {
                    mixed |= !CommonUtil.objectsEqual((Object)firstType, (Object)itemType);
                }

                limit = Math.min(limit, this.indexes[outputIndex][groupIndex][item] & 24);
                ++position;
                ++seen;
            }

            return mixed ? Math.min(limit, this.values[outputIndex]) : limit;
        }
    }
}
