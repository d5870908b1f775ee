/*
 * Holds the layout state of one widget along one axis: start, end and size nodes, plus the size
 * behaviour and match mode that decide how the size is found. Subclasses supply apply, clear,
 * reset and supportsWrap. resolveBetween reads two anchors' targets through getTargetNode. Once
 * both targets have MediaBrowserCompatItemReceiver set, it works out the size and then places
 * start and end. Orientation 0 uses each widget's AudioAttributesImplApi26Parcelizer run, and any
 * other value uses its ensureViewModelStore run. addTarget links nodes in both directions.
 */
package o;

public abstract class LayoutRun implements setTextFuture {
    /**
     * Chooses the size rule in resolveBetween when sizeBehavior is MATCH_CONSTRAINT: 0 fills the
     * distance, 1 caps a wrap size by it, 2 takes a fraction of the parent, and 3 uses the
     * widget's ratio.
     */
    public int matchMode;
    setBaselineAlignedChildIndex group;
    protected setDropDownVerticalOffset.read sizeBehavior;
    public setAttachListener sizeNode = new setAttachListener(this);
    public int orientation = 0;
    public boolean resolved = false;
    public setAllowStacking start = new setAllowStacking(this);
    public setAllowStacking end = new setAllowStacking(this);
    protected RunType runType = RunType.NONE;
    public setDropDownVerticalOffset widget;

    public LayoutRun(setDropDownVerticalOffset widget) {
        this.widget = widget;
    }

    public abstract void apply();

    abstract void clear();

    public abstract boolean supportsWrap();

    abstract void reset();

    @Override // o.setTextFuture
    public void MediaBrowserCompatCustomActionResultReceiver() {
    }

    enum RunType {
        NONE,
        START,
        END,
        CENTER
    }

    /**
     * Returns null when the anchor has no target. Otherwise LEFT and RIGHT pick start or end of
     * the target widget's AudioAttributesImplApi26Parcelizer run, TOP and BOTTOM pick start or end
     * of its ensureViewModelStore run, and BASELINE picks that run's write_3. Any other type also
     * gives null.
     */
    protected static setAllowStacking getTargetNode(setAdapter anchor) {
        setAdapter target = anchor.AudioAttributesImplApi21Parcelizer;
        setAllowStacking node = null;
        if (target == null) {
            return null;
        }
        setDropDownVerticalOffset targetWidget = anchor.AudioAttributesImplApi21Parcelizer.AudioAttributesImplApi26Parcelizer;
        setAdapter.RemoteActionCompatParcelizer targetType = anchor.AudioAttributesImplApi21Parcelizer.MediaBrowserCompatCustomActionResultReceiver;
        switch (targetType) {
            case LEFT:
                node = targetWidget.AudioAttributesImplApi26Parcelizer.start;
                break;
            case RIGHT:
                node = targetWidget.AudioAttributesImplApi26Parcelizer.end;
                break;
            case TOP:
                node = targetWidget.ensureViewModelStore.start;
                break;
            case BASELINE:
                node = targetWidget.ensureViewModelStore.write_3;
                break;
            case BOTTOM:
                node = targetWidget.ensureViewModelStore.end;
                break;
        }
        return node;
    }

    protected final void resolveBetween(setAdapter startAnchor, setAdapter endAnchor, int orientation) {
        setAllowStacking startTarget = getTargetNode(startAnchor);
        setAllowStacking endTarget = getTargetNode(endAnchor);
        if (startTarget.MediaBrowserCompatItemReceiver && endTarget.MediaBrowserCompatItemReceiver) {
            // Each anchor's RemoteActionCompatParcelizer() value is added at the start and
            // subtracted at the end. With targets at 10 and 100 and an offset of 5 on both sides,
            // start is 15, end is 95 and the distance is 80.
            int startPosition = startTarget.MediaDescriptionCompat + startAnchor.RemoteActionCompatParcelizer();
            int endPosition = endTarget.MediaDescriptionCompat - endAnchor.RemoteActionCompatParcelizer();
            int distance = endPosition - startPosition;
            // The size is computed only if it is not yet resolved and the run is MATCH_CONSTRAINT.
            // A size set elsewhere is kept as it is.
            if (!this.sizeNode.MediaBrowserCompatItemReceiver && this.sizeBehavior == setDropDownVerticalOffset.read.MATCH_CONSTRAINT) {
                int mode = this.matchMode;
                if (mode == 0) {
                    this.sizeNode.write(clampSize(distance, orientation));
                } else {
                    if (mode == 1) {
                        int wrapSize = clampSize(this.sizeNode.MediaBrowserCompatSearchResultReceiver, orientation);
                        // The clamped wrap size is capped by the distance: a wrap size of 120 in a
                        // distance of 80 gives 80.
                        this.sizeNode.write(Math.min(wrapSize, distance));
                    } else if (mode != 2) {
                        // Size derived from the other axis and the widget's ratio
                        if (mode == 3 && (this.widget.AudioAttributesImplApi26Parcelizer.sizeBehavior != setDropDownVerticalOffset.read.MATCH_CONSTRAINT || this.widget.AudioAttributesImplApi26Parcelizer.matchMode != 3 || this.widget.ensureViewModelStore.sizeBehavior != setDropDownVerticalOffset.read.MATCH_CONSTRAINT || this.widget.ensureViewModelStore.matchMode != 3)) {
                            LayoutRun otherRun = orientation == 0 ? this.widget.ensureViewModelStore : this.widget.AudioAttributesImplApi26Parcelizer;
                            if (otherRun.sizeNode.MediaBrowserCompatItemReceiver) {
                                float ratio = this.widget.onAddQueueItem;
                                // Rounded to the nearest whole number. With a ratio of 2 and
                                // another axis of 100, orientation 0 gives 200 and orientation 1
                                // gives 50.
                                int size = orientation == 1 ? (int) ((otherRun.sizeNode.MediaDescriptionCompat / ratio) + 0.5f) : (int) ((ratio * otherRun.sizeNode.MediaDescriptionCompat) + 0.5f);
                                this.sizeNode.write(size);
                            }
                        }
                    } else {
                        // Size as a fraction of the related widget's resolved size
                        setDropDownVerticalOffset parent = this.widget.onSkipToQueueItem;
                        if (parent != null) {
                            LayoutRun parentRun = orientation == 0 ? parent.AudioAttributesImplApi26Parcelizer : parent.ensureViewModelStore;
                            if (parentRun.sizeNode.MediaBrowserCompatItemReceiver) {
                                float percent = orientation == 0 ? this.widget.onSetShuffleMode : this.widget.onSetCaptioningEnabled;
                                // With a parent size of 301 and a percent of 0.5, the result is
                                // (int)(150.5 + 0.5) = 151, then clamped.
                                this.sizeNode.write(clampSize((int) ((parentRun.sizeNode.MediaDescriptionCompat * percent) + 0.5f), orientation));
                            }
                        }
                    }
                }
            }
            // Start and end stay untouched until the size is known.
            if (!this.sizeNode.MediaBrowserCompatItemReceiver) {
                return;
            }
            // When the size fills the whole distance exactly, the ends are the computed positions
            // and no bias applies.
            if (this.sizeNode.MediaDescriptionCompat == distance) {
                this.start.write(startPosition);
                this.end.write(endPosition);
                return;
            }
            float bias = orientation == 0 ? this.widget.onFastForward : this.widget.MediaSessionCompatResultReceiverWrapper;
            // When both anchors share one target node, the offsets are dropped and the widget is
            // centred on that node.
            if (startTarget == endTarget) {
                startPosition = startTarget.MediaDescriptionCompat;
                endPosition = endTarget.MediaDescriptionCompat;
                bias = 0.5f;
            }
            // Free space is shared out by the bias. With start 15, end 95, size 60 and bias 0.5,
            // start = (int)(15 + 0.5 + 20 × 0.5) = 25, and end becomes 85.
            this.start.write((int) (startPosition + 0.5f + (((endPosition - startPosition) - this.sizeNode.MediaDescriptionCompat) * bias)));
            this.end.write(this.start.MediaDescriptionCompat + this.sizeNode.MediaDescriptionCompat);
        }
    }

    public long getResolvedSize() {
        // Returns 0 while the size node is unresolved, so callers cannot tell that case apart from
        // a true size of zero.
        if (this.sizeNode.MediaBrowserCompatItemReceiver) {
            return this.sizeNode.MediaDescriptionCompat;
        }
        return 0L;
    }

    /**
     * Raises the size to the minimum for the orientation (onSetRepeatMode or onSetRating). It
     * lowers the size to the maximum (onRemoveQueueItemAt or onPrepareFromUri) only when that
     * maximum is above 0. For example, with a minimum of 20 and a maximum of 0, a size of 10
     * becomes 20 and a size of 500 stays 500.
     */
    protected final int clampSize(int size, int orientation) {
        int clamped;
        if (orientation == 0) {
            int maxSize = this.widget.onRemoveQueueItemAt;
            clamped = Math.max(this.widget.onSetRepeatMode, size);
            if (maxSize > 0) {
                clamped = Math.min(maxSize, clamped);
            }
            if (clamped == size) {
                return size;
            }
        } else {
            int maxSize = this.widget.onPrepareFromUri;
            clamped = Math.max(this.widget.onSetRating, size);
            if (maxSize > 0) {
                clamped = Math.min(maxSize, clamped);
            }
            if (clamped == size) {
                return size;
            }
        }
        return clamped;
    }

    /**
     * Unlike getTargetNode, the run is chosen by the caller's orientation, not by the anchor type.
     * LEFT or TOP gives its start, and RIGHT or BOTTOM gives its end. BASELINE, other types and an
     * absent target give null.
     */
    protected static setAllowStacking getTargetRunNode(setAdapter anchor, int orientation) {
        setAdapter target = anchor.AudioAttributesImplApi21Parcelizer;
        setAllowStacking node = null;
        if (target == null) {
            return null;
        }
        setDropDownVerticalOffset targetWidget = anchor.AudioAttributesImplApi21Parcelizer.AudioAttributesImplApi26Parcelizer;
        LayoutRun run = orientation == 0 ? targetWidget.AudioAttributesImplApi26Parcelizer : targetWidget.ensureViewModelStore;
        setAdapter.RemoteActionCompatParcelizer targetType = anchor.AudioAttributesImplApi21Parcelizer.MediaBrowserCompatCustomActionResultReceiver;
        switch (targetType) {
            case LEFT:
            case TOP:
                node = run.start;
                break;
            case RIGHT:
            case BOTTOM:
                node = run.end;
                break;
        }
        return node;
    }

    protected final void addTarget(setAllowStacking node, setAllowStacking target, int factor, setAttachListener dimension) {
        // The node records both the target and this run's size node in its
        // MediaBrowserCompatCustomActionResultReceiver list. Both of those record the node in
        // their RemoteActionCompatParcelizer lists, so each side refers to the other.
        node.MediaBrowserCompatCustomActionResultReceiver.add(target);
        node.MediaBrowserCompatCustomActionResultReceiver.add(this.sizeNode);
        node.IconCompatParcelizer = factor;
        node.write_3 = dimension;
        target.RemoteActionCompatParcelizer.add(node);
        dimension.RemoteActionCompatParcelizer.add(node);
    }
}
