/*
 * Function that, on each call, appends the captured animation entry to the transition's animations
 * list and returns an AnimationRemover built from that same transition and entry. The scope
 * argument is ignored.
 */
package unnamed;

public final class EntryInserter extends Lambda implements Function1 {
        public final AnimatedTransition<Object> transition;
        public final AnimatedTransition<Object>.AnimationState<Object, Object> entry;

        @Override
        public final Object invoke(Object scope) {
            AnimatedTransition<Object> transition = this.transition;
            StateList animations = transition.animations;
            AnimatedTransition<Object>.AnimationState<Object, Object> entry = this.entry;
            // Nothing prevents duplicates: calling invoke twice adds the entry twice.
            animations.add(entry);
            return new AnimationRemover(transition, entry);
        }

        public EntryInserter(AnimatedTransition<Object> transition, AnimatedTransition<Object>.AnimationState<Object, Object> entry) {
            super(1);
            this.transition = transition;
            this.entry = entry;
        }
}
