/*
 * Holds one reusable composable lambda that draws the filled Share icon, with "arrow back" as its
 * content description, for the category lessons screen. The lambda is built once in the static
 * field and handed out through its getter, so every caller receives the same instance.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CategoryLessonsKt {
    public static final ComposableSingletons$CategoryLessonsKt INSTANCE = new ComposableSingletons$CategoryLessonsKt();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(1188280772, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Function2 requires this boxed form; it unboxes the change flags and forwards them to
            // the int overload below.
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Draws when the change flags differ from the skip pattern or the composer is not
            // skipping; otherwise it skips to the group end and keeps the earlier output in place.
            if ((changed & 11) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1188280772, changed, -1, "com.welbelio.zabano.presentation.word_learning.category_lessons.ComposableSingletons$CategoryLessonsKt.lambda-1.<anonymous> (CategoryLessons.kt:107)");
                }
                IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Filled.INSTANCE), "arrow back", (Modifier) null, 0L, composer, 48, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }
    });

    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
