/*
 * When invoked, sets a fixed background resource on the stored BTImageView and returns Unit; the
 * image-load error path runs it only when no load listener is registered.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BTImageView$SetBackgroundAction extends Lambda implements Function0 {
    private BTImageView owner;

    @Override
    public final Object invoke() {
        this.owner.setBackgroundResource(2131099841);
        return Unit.INSTANCE;
    }

    BTImageView$SetBackgroundAction(BTImageView owner) {
        super(0);
        this.owner = owner;
    }
}
