/*
 * Turns Android key events for a text field into either committed text or a numbered editing
 * command, and returns whether the event was consumed. A printable key-down goes through the
 * dead-key combiner and is committed as a single code point. Any other event is matched against
 * modifier and key tables to pick a command code, which is run against a scope built from the
 * field's current value, offset mapping, layout result and prepared selection state. A changed
 * text or selection is reported through onValueChange, and the undo manager is told to take its
 * next snapshot. A read-only field refuses commits and text-changing commands.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class KeyEventHandler extends FunctionReferenceImpl implements Function1 {
    public KeyEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        CommitTextCommand text;
        boolean dispatch;
        // The receiver is the TextFieldKeyInput bound to this function reference, and it supplies
        // every piece of field state used below.
        KeyEvent nativeKeyEvent = ((ComposeKeyEvent) obj).nativeKeyEvent;
        TextFieldKeyInput keyInput = (TextFieldKeyInput) this.receiver;
        PreparedSelectionState textToInputSessionSink = keyInput.preparedSelectionState;
        boolean editable = keyInput.editable;
        int action = nativeKeyEvent.getAction();
        // Text is produced only for KeyEvent.ACTION_DOWN (0) with a non-control character; every
        // other event falls through to the command lookup.
        if (action != 0 || Character.isISOControl(nativeKeyEvent.getUnicodeChar())) {
            text = null;
        } else {
            DeadKeyCombiner deadKeyCombiner = keyInput.deadKeyCombiner;
            int unicodeScalar = nativeKeyEvent.getUnicodeChar();
            Integer result = null;
            // The high bit marks a dead key: keep it and combine it with the next character
            if ((Integer.MIN_VALUE & unicodeScalar) != 0) {
                // Masking off the high bit stores the bare accent code point, and result stays
                // null, so nothing is committed for the dead key itself.
                deadKeyCombiner.pendingDeadChar = Integer.valueOf(unicodeScalar & Integer.MAX_VALUE);
            } else {
                Integer num = deadKeyCombiner.pendingDeadChar;
                if (num != null) {
                    // The pending accent is cleared at once, so it applies to exactly one
                    // following character.
                    deadKeyCombiner.pendingDeadChar = null;
                    int combining = num.intValue();
                    int effectiveUnicode = unicodeScalar;
                    int deadChar = KeyCharacterMap.getDeadChar(combining, effectiveUnicode);
                    // getDeadChar returns 0 when the accent and the character have no combined
                    // form; the plain character is then committed and the accent is dropped.
                    result = deadChar != 0 ? Integer.valueOf(deadChar) : null;
                    if (result == null) {
                        result = Integer.valueOf(effectiveUnicode);
                    }
                } else {
                    result = Integer.valueOf(unicodeScalar);
                }
            }
            // appendCodePoint writes a supplementary character as two chars, so the committed
            // string can be longer than one char.
            text = result != null ? new CommitTextCommand(new StringBuilder().appendCodePoint(result.intValue()).toString(), 1) : null;
        }
        if (text != null) {
            if (editable) {
                keyInput.apply(ListUtils.listOf(text));
                textToInputSessionSink.cachedX = null;
                dispatch = true;
            } else {
                dispatch = false;
            }
            // On a read-only field a character event returns false, leaving the event unconsumed.
            return Boolean.valueOf(dispatch);
        } else if (KeyEvents.type(nativeKeyEvent) != 2) {
            return Boolean.FALSE;
        } else {
            int command;
            // Platform shortcuts using Alt
            if (nativeKeyEvent.isShiftPressed() && nativeKeyEvent.isAltPressed()) {
                // The lookup tries Shift+Alt, then Alt, then Shift+Ctrl, Ctrl, Shift and Alt, then
                // the shortcut-modifier and plain tables, and the first nonzero code wins. For
                // example, Shift+Alt+Left yields 41 here and no later table is consulted.
                long keyCode = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                command = Keys.equal(keyCode, MappedKeys.DirectionLeft) ? 41 : Keys.equal(keyCode, MappedKeys.DirectionRight) ? 42 : Keys.equal(keyCode, MappedKeys.DirectionUp) ? 33 : Keys.equal(keyCode, MappedKeys.DirectionDown) ? 34 : 0;
            } else if (nativeKeyEvent.isAltPressed()) {
                long keyCode2 = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                if (Keys.equal(keyCode2, MappedKeys.DirectionLeft)) {
                    command = 9;
                } else if (Keys.equal(keyCode2, MappedKeys.DirectionRight)) {
                    command = 10;
                } else if (Keys.equal(keyCode2, MappedKeys.DirectionUp)) {
                    command = 15;
                } else if (Keys.equal(keyCode2, MappedKeys.DirectionDown)) {
                    command = 16;
                } else {
                    command = 0;
                }
            } else {
                command = 0;
            }
            if (command == 0) {
                DefaultKeyMapping shortcutsGenerator = DefaultKeyMapping.INSTANCE;
                if (nativeKeyEvent.isShiftPressed() && nativeKeyEvent.isCtrlPressed()) {
                    long keyCode5 = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                    command = Keys.equal(keyCode5, MappedKeys.DirectionLeft) ? 35 : Keys.equal(keyCode5, MappedKeys.DirectionRight) ? 36 : Keys.equal(keyCode5, MappedKeys.DirectionUp) ? 38 : Keys.equal(keyCode5, MappedKeys.DirectionDown) ? 37 : 0;
                } else if (nativeKeyEvent.isCtrlPressed()) {
                    long keyCode6 = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                    command = Keys.equal(keyCode6, MappedKeys.DirectionLeft) ? 4 : Keys.equal(keyCode6, MappedKeys.DirectionRight) ? 3 : Keys.equal(keyCode6, MappedKeys.DirectionUp) ? 6 : Keys.equal(keyCode6, MappedKeys.DirectionDown) ? 5 : Keys.equal(keyCode6, MappedKeys.H) ? 20 : Keys.equal(keyCode6, MappedKeys.Delete) ? 23 : Keys.equal(keyCode6, MappedKeys.Backspace) ? 22 : Keys.equal(keyCode6, MappedKeys.Backslash) ? 43 : 0;
                } else if (nativeKeyEvent.isShiftPressed()) {
                    long keyCode9 = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                    command = Keys.equal(keyCode9, MappedKeys.MoveHome) ? 41 : Keys.equal(keyCode9, MappedKeys.MoveEnd) ? 42 : 0;
                } else if (nativeKeyEvent.isAltPressed()) {
                    long keyCode7 = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                    // This Alt branch is reached only after the first Alt table matched no arrow
                    // key, so Alt+Backspace yields 24 and Alt+Delete yields 25.
                    command = Keys.equal(keyCode7, MappedKeys.Backspace) ? 24 : Keys.equal(keyCode7, MappedKeys.Delete) ? 25 : 0;
                } else {
                    command = 0;
                }
                if (command == 0) {
                    Function1<ComposeKeyEvent, Boolean> shortcutModifier = shortcutsGenerator.common.shortcutModifier;
                    // With the shortcut modifier and Shift held, only Z maps, to 47; without Shift
                    // the modifier selects the C, Insert, V, X, A, Y and Z table.
                    if (!shortcutModifier.invoke(new ComposeKeyEvent(nativeKeyEvent)).booleanValue() || !nativeKeyEvent.isShiftPressed()) {
                        if (shortcutModifier.invoke(new ComposeKeyEvent(nativeKeyEvent)).booleanValue()) {
                            long keyCode3 = KeyEvents.key(nativeKeyEvent);
                            command = Keys.equal(keyCode3, MappedKeys.C) ? 17 : Keys.equal(keyCode3, MappedKeys.Insert) ? 17 : Keys.equal(keyCode3, MappedKeys.V) ? 18 : Keys.equal(keyCode3, MappedKeys.X) ? 19 : Keys.equal(keyCode3, MappedKeys.A) ? 26 : Keys.equal(keyCode3, MappedKeys.Y) ? 47 : Keys.equal(keyCode3, MappedKeys.Z) ? 46 : 0;
                        } else if (nativeKeyEvent.isCtrlPressed()) {
                            // Ctrl held without the shortcut modifier maps to nothing at this
                            // stage, because the Ctrl tables above have already been tried.
                            command = 0;
                        } else if (nativeKeyEvent.isShiftPressed()) {
                            long keyCode4 = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                            // Several keys share one code, for example Shift+Insert gives 18, as
                            // do the Paste key and the shortcut modifier with V.
                            command = Keys.equal(keyCode4, MappedKeys.DirectionLeft) ? 27 : Keys.equal(keyCode4, MappedKeys.DirectionRight) ? 28 : Keys.equal(keyCode4, MappedKeys.DirectionUp) ? 29 : Keys.equal(keyCode4, MappedKeys.DirectionDown) ? 30 : Keys.equal(keyCode4, MappedKeys.PageUp) ? 31 : Keys.equal(keyCode4, MappedKeys.PageDown) ? 32 : Keys.equal(keyCode4, MappedKeys.MoveHome) ? 39 : Keys.equal(keyCode4, MappedKeys.MoveEnd) ? 40 : Keys.equal(keyCode4, MappedKeys.Insert) ? 18 : 0;
                        } else {
                            long keyCode8 = KeyCodes.toKey(nativeKeyEvent.getKeyCode());
                            command = Keys.equal(keyCode8, MappedKeys.DirectionLeft) ? 1 : Keys.equal(keyCode8, MappedKeys.DirectionRight) ? 2 : Keys.equal(keyCode8, MappedKeys.DirectionUp) ? 11 : Keys.equal(keyCode8, MappedKeys.DirectionDown) ? 12 : Keys.equal(keyCode8, MappedKeys.PageUp) ? 13 : Keys.equal(keyCode8, MappedKeys.PageDown) ? 14 : Keys.equal(keyCode8, MappedKeys.MoveHome) ? 7 : Keys.equal(keyCode8, MappedKeys.MoveEnd) ? 8 : Keys.equal(keyCode8, MappedKeys.Enter) ? 44 : Keys.equal(keyCode8, MappedKeys.Backspace) ? 20 : Keys.equal(keyCode8, MappedKeys.Delete) ? 21 : Keys.equal(keyCode8, MappedKeys.Paste) ? 18 : Keys.equal(keyCode8, MappedKeys.Cut) ? 19 : Keys.equal(keyCode8, MappedKeys.Copy) ? 17 : Keys.equal(keyCode8, MappedKeys.Tab) ? 45 : 0;
                        }
                    } else {
                        command = Keys.equal(KeyCodes.toKey(nativeKeyEvent.getKeyCode()), MappedKeys.Z) ? 47 : 0;
                    }
                }
            }
            if (command == 0) {
                // A code of zero means no table matched, so the event is left for other handlers.
                return Boolean.FALSE;
            }
            // Commands that change the text only run when the field is editable
            boolean editsText;
            switch (command) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                    // Codes in this group run even on a read-only field, including 17, which C,
                    // Insert and Copy produce.
                    editsText = false;
                    break;
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                    editsText = true;
                    break;
                default:
                    throw null;
            }
            if (!editsText || editable) {
                // The flag starts true and is handed to the dispatch, which can clear it; its
                // final value is what this method returns.
                MutableFlag consumed = new MutableFlag();
                consumed.value = true;
                KeyDispatch keyEventDispatch = new KeyDispatch(command, keyInput, consumed);
                KeyEventState keyEventState = keyInput.value;
                KeyEventScope keyEventScope = new KeyEventScope(keyEventState, keyInput.offsetMapping, keyInput.state.getLayoutResult(), textToInputSessionSink);
                keyEventDispatch.invoke(keyEventScope);
                // onValueChange fires only when the selection or the text differs from the current
                // value, so a command that changes nothing emits no new value.
                if (!TextRanges.equal(keyEventScope.selection, keyEventState.selection) || !Equality.areEqual(keyEventScope.text, keyEventState.text)) {
                    keyInput.onValueChange.invoke(KeyEventState.copy(keyEventState, keyEventScope.text, keyEventScope.selection, 4));
                }
                UndoManager undoManager = keyInput.undoManager;
                if (undoManager != null) {
                    // The undo manager is flagged after every command that runs, even one that
                    // left the value unchanged.
                    undoManager.forceNextSnapshot = true;
                }
                return Boolean.valueOf(consumed.value);
            }
            // Reached only for a text-changing command on a read-only field, which is reported as
            // unconsumed.
            return Boolean.FALSE;
        }
    }
}
