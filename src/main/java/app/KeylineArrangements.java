/*
 * Holds a default keyline arrangement and two sequences of arrangements that the start and end of
 * scrolling step through, and returns the arrangement for a given scroll position. The constructor
 * measures how far the edge keylines move between the default and the last arrangement of each
 * sequence (startScroll, endScroll). It also turns each step into a cumulative offset from 0 to 1.
 * getKeylineAt maps a scroll inside the start or end range to a fraction, and interpolate blends
 * the two neighbouring arrangements at that fraction. buildKeylines, moveKeyline and addSpacing
 * derive a sequence from one arrangement by moving keylines to the front and shrinking items to
 * leave spacing.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineArrangements {
    public final List<KeylineArrangement> leftKeylines;
    public final KeylineArrangement first;
    private final float[] leftOffsets;
    private final float[] rightOffsets;
    public final float startScroll;
    public final float endScroll;
    public final List<KeylineArrangement> rightKeylines;

    public KeylineArrangements(KeylineArrangement first, List<KeylineArrangement> left, List<KeylineArrangement> right) {
        this.first = first;
        // unmodifiableList wraps the caller's list without copying, so later changes to that list
        // still show through here.
        this.leftKeylines = Collections.unmodifiableList(left);
        this.rightKeylines = Collections.unmodifiableList(right);
        // Distance the first keyline moves between the default and the last left arrangement, for
        // example 50 - 10 = 40. Both lists must be non-empty, or get(size - 1) throws.
        this.startScroll = left.get(left.size() - 1).keylines.get(0).location - first.keylines.get(0).location;
        List<KeylineArrangement.Keyline> firstKeylines = first.keylines;
        float firstEnd = firstKeylines.get(firstKeylines.size() - 1).location;
        List<KeylineArrangement.Keyline> lastRightKeylines = right.get(right.size() - 1).keylines;
        // Distance the last keyline moves between the default and the last right arrangement, for
        // example 300 - 260 = 40.
        this.endScroll = firstEnd - lastRightKeylines.get(lastRightKeylines.size() - 1).location;
        this.leftOffsets = offsetsOf(this.startScroll, left, true);
        this.rightOffsets = offsetsOf(this.endScroll, right, false);
    }

    public final KeylineArrangement getKeylineAt(float scroll, float minScroll, float maxScroll) {
        // startShiftEnd is the scroll value where the start transition ends, and endShiftStart is
        // where the end transition begins.
        float startShiftEnd = this.startScroll + minScroll;
        float endShiftStart = maxScroll - this.endScroll;
        List<KeylineArrangement> list = this.leftKeylines;
        KeylineArrangement lastLeft = list.get(list.size() - 1);
        float startShift = lastLeft.keylines.get(lastLeft.firstFocalIndex).startShift;
        List<KeylineArrangement> list2 = this.rightKeylines;
        KeylineArrangement lastRight = list2.get(list2.size() - 1);
        float endShift = lastRight.keylines.get(lastRight.lastFocalIndex).endShift;
        // Exact float comparison: when the focal keyline's start shift equals startScroll, the
        // start range is extended by it, for example minScroll 0 and both 40 give a range ending
        // at 80.
        if (this.startScroll == startShift) {
            startShiftEnd += startShift;
        }
        if (this.endScroll == endShift) {
            endShiftStart -= endShift;
        }
        if (scroll < startShiftEnd) {
            // Maps scroll from minScroll..startShiftEnd onto 1..0, so scrolling reaches the first
            // left arrangement as it nears startShiftEnd.
            return interpolate(this.leftKeylines, Interpolation.lerp(1.0f, 0.0f, minScroll, startShiftEnd, scroll), this.leftOffsets);
        }
        // The end range maps endShiftStart..maxScroll onto 0..1, and any scroll between the two
        // ranges returns the default arrangement unchanged.
        return scroll > endShiftStart ? interpolate(this.rightKeylines, Interpolation.lerp(0.0f, 1.0f, endShiftStart, maxScroll, scroll), this.rightOffsets) : this.first;
    }

    /**
     * Finds the first step i whose offset is at least fraction and blends arrangements i-1 and i
     * by the local progress inside that step. With offsets {0, 0.5, 1} and fraction 0.75, i is 2
     * and progress is 0.5. If the list has one entry, or fraction is above every offset, range
     * stays {0, 0, 0} and list[0] is blended with itself.
     */
    private static KeylineArrangement interpolate(List<KeylineArrangement> list, float fraction, float[] offsets) {
        float[] range;
        int size = list.size();
        float lowerOffset = offsets[0];
        int i = 1;
        while (true) {
            if (i >= size) {
                range = new float[]{0.0f, 0.0f, 0.0f};
                break;
            }
            float upperOffset = offsets[i];
            if (fraction <= upperOffset) {
                range = new float[]{Interpolation.lerp(0.0f, 1.0f, lowerOffset, upperOffset, fraction), i - 1, i};
                break;
            }
            i++;
            lowerOffset = upperOffset;
        }
        KeylineArrangement from = list.get((int) range[1]);
        KeylineArrangement to = list.get((int) range[2]);
        float progress = range[0];
        // Blending needs matching item size and keyline count, or an IllegalArgumentException is
        // thrown.
        if (from.itemSize != to.itemSize) {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same item size.");
        }
        List<KeylineArrangement.Keyline> fromKeylines = from.keylines;
        List<KeylineArrangement.Keyline> toKeylines = to.keylines;
        if (fromKeylines.size() != toKeylines.size()) {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same number of keylines.");
        }
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < from.keylines.size(); index++) {
            KeylineArrangement.Keyline fromKeyline = fromKeylines.get(index);
            KeylineArrangement.Keyline toKeyline = toKeylines.get(index);
            // Each property moves linearly as from + (to - from) * progress, for example a
            // location going from 10 to 30 at progress 0.25 gives 15.
            arrayList.add(new KeylineArrangement.Keyline(fromKeyline.location + ((toKeyline.location - fromKeyline.location) * progress), fromKeyline.offset + ((toKeyline.offset - fromKeyline.offset) * progress), fromKeyline.mask + ((toKeyline.mask - fromKeyline.mask) * progress), fromKeyline.size + (progress * (toKeyline.size - fromKeyline.size))));
        }
        // Focal indices are rounded with Math.round, which rounds halves up, so going from 1 to 2
        // at progress 0.5 gives 2.
        return new KeylineArrangement(from.itemSize, arrayList, from.firstFocalIndex + Math.round(progress * (to.firstFocalIndex - from.firstFocalIndex)), from.lastFocalIndex + Math.round(progress * (to.lastFocalIndex - from.lastFocalIndex)));
    }

    /**
     * offsets[0] is 0, and each later entry adds the fraction of totalScroll covered by one step.
     * That step is the first keyline's movement on the left side and the last keyline's movement
     * on the right side. The last entry is forced to 1 so the range always ends exactly at the
     * final arrangement. With totalScroll 40 and steps of 10 and 30, the result is {0, 0.25, 1}.
     */
    private static float[] offsetsOf(float totalScroll, List<KeylineArrangement> list, boolean leftSide) {
        int size = list.size();
        float[] offsets = new float[size];
        for (int i = 1; i < size; i++) {
            int previousIndex = i - 1;
            KeylineArrangement previous = list.get(previousIndex);
            KeylineArrangement current = list.get(i);
            float distance;
            if (leftSide) {
                distance = current.keylines.get(0).location - previous.keylines.get(0).location;
            } else {
                List<KeylineArrangement.Keyline> previousKeylines = previous.keylines;
                float previousEnd = previousKeylines.get(previousKeylines.size() - 1).location;
                List<KeylineArrangement.Keyline> currentKeylines = current.keylines;
                distance = previousEnd - currentKeylines.get(currentKeylines.size() - 1).location;
            }
            float step = distance / totalScroll;
            if (i == size - 1) {
                offsets[i] = 1.0f;
            } else {
                offsets[i] = offsets[previousIndex] + step;
            }
        }
        return offsets;
    }

    /**
     * Rebuilds the arrangement with every non-anchor keyline shrunk by spacing / nonAnchorCount,
     * so together they lose exactly spacing, and lays them end to end. Anchors are copied as-is
     * and never marked focal.
     */
    public static KeylineArrangement addSpacing(KeylineArrangement state, float spacing, float containerSize, boolean atStart, float minSize) {
        ArrayList arrayList = new ArrayList(state.keylines);
        KeylineArrangement.Builder builder = new KeylineArrangement.Builder(state.itemSize, containerSize);
        float sizeReduction = spacing / state.nonAnchorCount();
        // offset is the running leading edge, starting after the gap when spacing goes at the
        // start and at 0 otherwise.
        float offset = atStart ? spacing : 0.0f;
        for (int i = 0; i < arrayList.size(); i++) {
            KeylineArrangement.Keyline keyline = (KeylineArrangement.Keyline) arrayList.get(i);
            if (keyline.anchor) {
                builder.addKeyline(keyline.offset, keyline.mask, keyline.size, false, true, keyline.cutoff, 0.0f, 0.0f);
            } else {
                boolean focal = true;
                if (i < state.firstFocalIndex || i > state.lastFocalIndex) {
                    focal = false;
                }
                float size = keyline.size - sizeReduction;
                // The mask scales from 0 at full item size to 1 at minSize, for example itemSize
                // 100, minSize 20 and size 80 give 1 - 60/80 = 0.25.
                float mask = 1.0f - ((size - minSize) / (state.itemSize - minSize));
                float center = (size / 2.0f) + offset;
                float shift = center - keyline.offset;
                // The shift from the old position to the new centre goes into the first trailing
                // argument when atStart, and into the second otherwise.
                builder.addKeyline(center, mask, size, focal, false, keyline.cutoff, atStart ? shift : 0.0f, atStart ? 0.0f : shift);
                offset += size;
            }
        }
        return builder.build();
    }

    /**
     * Returns a list that begins with state and adds one arrangement per keyline moved to the
     * front, or a single spaced variant. lastNonAnchorIndex skips trailing anchors and is -1 when
     * every keyline is an anchor.
     */
    public static List<KeylineArrangement> buildKeylines(ScrollContainer container, KeylineArrangement state, float minSize, float spacing) {
        List<KeylineArrangement> arrayList = new ArrayList<>();
        arrayList.add(state);
        int lastNonAnchorIndex = state.keylines.size() - 1;
        while (lastNonAnchorIndex >= 0 && state.keylines.get(lastNonAnchorIndex).anchor) {
            lastNonAnchorIndex--;
        }
        float containerSize = container.isHorizontal() ? container.getWidth() : container.getHeight();
        int containerHeight = container.getHeight();
        int containerExtent = container.isHorizontal() ? container.getWidth() : containerHeight;
        KeylineArrangement.Keyline lastFocal = state.keylines.get(state.lastFocalIndex);
        // True when the last focal keyline fits in the container and is the last non-anchor keyline.
        boolean lastFocalAtEnd = false;
        // The last focal keyline fits when its far edge, offset + size / 2, is within the
        // container extent.
        if (lastFocal.offset + (lastFocal.size / 2.0f) <= containerExtent) {
            KeylineArrangement.Keyline lastNonAnchor = null;
            for (int index = state.keylines.size() - 1; index >= 0; index--) {
                KeylineArrangement.Keyline keyline = state.keylines.get(index);
                if (!keyline.anchor) {
                    lastNonAnchor = keyline;
                    break;
                }
            }
            lastFocalAtEnd = lastFocal == lastNonAnchor;
        }
        // shiftCount is the number of non-anchor keylines that follow the last focal one.
        if (!lastFocalAtEnd && lastNonAnchorIndex != -1) {
            int shiftCount = lastNonAnchorIndex - state.lastFocalIndex;
            // start is the leading edge of the first keyline.
            float start = state.keylines.get(0).offset - (state.keylines.get(0).size / 2.0f);
            // With nothing to move but a cut-off last focal keyline, moveKeyline(state, 0, 0, ...)
            // keeps the order and only lays everything out moved toward the start by that cutoff.
            if (shiftCount <= 0 && state.keylines.get(state.lastFocalIndex).cutoff > 0.0f) {
                arrayList.add(moveKeyline(state, 0, 0, start - state.keylines.get(state.lastFocalIndex).cutoff, state.firstFocalIndex, state.lastFocalIndex, containerSize));
                return arrayList;
            }
            float cutoffTotal = 0.0f;
            // Each pass takes the previous arrangement, moves its keyline at lastNonAnchorIndex to
            // destination, starts the layout earlier by the cutoffs gathered so far, and moves the
            // focal range up by shift + 1.
            for (int shift = 0; shift < shiftCount; shift++) {
                KeylineArrangement previous = arrayList.get(arrayList.size() - 1);
                int index = lastNonAnchorIndex - shift;
                cutoffTotal += state.keylines.get(index).cutoff;
                int destination;
                if (index + 1 < state.keylines.size()) {
                    // Insert after the last keyline before the first focal one that has the next keyline's mask.
                    float mask = state.keylines.get(index + 1).mask;
                    destination = previous.firstFocalIndex - 1;
                    while (destination >= 0 && mask != previous.keylines.get(destination).mask) {
                        destination--;
                    }
                    // With no mask match, destination is clamped to 0 and then becomes 1, so the
                    // keyline lands after the first one.
                    if (destination < 0) {
                        destination = 0;
                    }
                    destination++;
                } else {
                    // When index is the last keyline there is no next mask to match, so the
                    // keyline goes to the front.
                    destination = 0;
                }
                KeylineArrangement shifted = moveKeyline(previous, lastNonAnchorIndex, destination, start - cutoffTotal, state.firstFocalIndex + shift + 1, state.lastFocalIndex + shift + 1, containerSize);
                // Spacing is applied only to the final moved arrangement.
                if (shift == shiftCount - 1 && spacing > 0.0f) {
                    shifted = addSpacing(shifted, spacing, containerSize, false, minSize);
                }
                arrayList.add(shifted);
            }
            return arrayList;
        }
        // When the last focal keyline already ends the layout, or there is no non-anchor keyline,
        // only a spaced copy is added, and only when spacing is positive.
        if (spacing > 0.0f) {
            arrayList.add(addSpacing(state, spacing, containerSize, false, minSize));
        }
        return arrayList;
    }

    /**
     * Moves the keyline at fromIndex to toIndex in a copy, then lays all keylines end to end from
     * start, each centred at start + size / 2. Focal flags follow the new index range, anchor and
     * cutoff are kept, and both shifts are zeroed. With start -10 and sizes 20 and 40, the centres
     * are 0 and 30.
     */
    public static KeylineArrangement moveKeyline(KeylineArrangement state, int fromIndex, int toIndex, float start, int firstFocalIndex, int lastFocalIndex, float containerSize) {
        ArrayList arrayList = new ArrayList(state.keylines);
        arrayList.add(toIndex, (KeylineArrangement.Keyline) arrayList.remove(fromIndex));
        KeylineArrangement.Builder builder = new KeylineArrangement.Builder(state.itemSize, containerSize);
        int index = 0;
        while (index < arrayList.size()) {
            KeylineArrangement.Keyline keyline = (KeylineArrangement.Keyline) arrayList.get(index);
            float halfSize = keyline.size / 2.0f;
            int next = index + 1;
            builder.addKeyline(start + halfSize, keyline.mask, keyline.size, index >= firstFocalIndex && index <= lastFocalIndex, keyline.anchor, keyline.cutoff, 0.0f, 0.0f);
            start += keyline.size;
            index = next;
        }
        return builder.build();
    }
}
