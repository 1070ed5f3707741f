/*
 * Value wrapper around a long key code, with equality and hashing based only on that code. The
 * static initializer registers codes through KeyFactory.of, one at a time, and KeyBatch.createAll,
 * five at a time. It keeps the results for a few codes in public long fields, such as Back, the
 * D-pad directions, Tab, Enter and Escape. Callers can compare raw longs with compareKeyCodes, or
 * wrap them and use equals.
 */
package unnamed;

public final class KeyCode {
    public final long code;

    public KeyCode(long code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        // The text is produced by StringHelpers.concat from the code and the "Key code: " label.
        return StringHelpers.concat(this.code, "Key code: ");
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when their codes match; any other type, or null, gives
        // false.
        return (obj instanceof KeyCode) && this.code == ((KeyCode) obj).code;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so small codes hash to themselves: 66
        // gives 66.
        return Long.hashCode(this.code);
    }

    /**
     * Compares raw codes without creating KeyCode objects, so it gives the same answer as equals
     * on wrapped values.
     */
    public static final boolean compareKeyCodes(long first, long second) {
        return first == second;
    }

    // Android key codes; only some of them are kept as fields.
    static {
        // Every static final field here must be assigned exactly once in this block. Assigning
        // them before their declarations below is legal only because each use is the left side of
        // an assignment; reading one in this block would not compile.
        stable = 0;
        KeyFactory.of(0);
        KeyFactory.of(1);
        KeyFactory.of(2);
        KeyFactory.of(3);
        // Each named field keeps whatever KeyFactory.of returns for its code: Back 4, DpadUp 19,
        // DpadDown 20, DpadLeft 21, DpadRight 22, DpadCenter 23, Tab 61, Enter 66, Escape 111,
        // PageUp 92, PageDown 93 and NumpadEnter 160.
        Back = KeyFactory.of(4);
        KeyBatch.createAll(259, 260, 261, 262, 263);
        KeyBatch.createAll(280, 281, 282, 283, 5);
        KeyFactory.of(6);
        DpadUp = KeyFactory.of(19);
        DpadDown = KeyFactory.of(20);
        DpadLeft = KeyFactory.of(21);
        DpadRight = KeyFactory.of(22);
        DpadCenter = KeyFactory.of(23);
        KeyBatch.createAll(268, 269, 270, 271, 24);
        KeyBatch.createAll(25, 26, 27, 28, 7);
        KeyBatch.createAll(8, 9, 10, 11, 12);
        KeyBatch.createAll(13, 14, 15, 16, 81);
        KeyBatch.createAll(69, 17, 70, 18, 29);
        KeyBatch.createAll(30, 31, 32, 33, 34);
        KeyBatch.createAll(35, 36, 37, 38, 39);
        KeyBatch.createAll(40, 41, 42, 43, 44);
        KeyBatch.createAll(45, 46, 47, 48, 49);
        KeyBatch.createAll(50, 51, 52, 53, 54);
        KeyBatch.createAll(55, 56, 57, 58, 59);
        KeyFactory.of(60);
        Tab = KeyFactory.of(61);
        KeyFactory.of(62);
        KeyFactory.of(63);
        KeyFactory.of(64);
        KeyFactory.of(65);
        Enter = KeyFactory.of(66);
        KeyFactory.of(67);
        KeyFactory.of(112);
        Escape = KeyFactory.of(111);
        KeyBatch.createAll(113, 114, 115, 116, 117);
        KeyBatch.createAll(118, 119, 120, 121, 122);
        KeyBatch.createAll(123, 124, 277, 278, 279);
        KeyBatch.createAll(68, 71, 72, 76, 73);
        KeyBatch.createAll(74, 75, 77, 78, 79);
        KeyFactory.of(80);
        KeyFactory.of(82);
        KeyFactory.of(83);
        KeyFactory.of(84);
        PageUp = KeyFactory.of(92);
        PageDown = KeyFactory.of(93);
        KeyBatch.createAll(94, 95, 96, 97, 98);
        KeyBatch.createAll(99, 100, 101, 102, 103);
        KeyBatch.createAll(104, 105, 106, 107, 108);
        KeyBatch.createAll(109, 110, 188, 189, 190);
        KeyBatch.createAll(191, 192, 193, 194, 195);
        KeyBatch.createAll(196, 197, 198, 199, 200);
        KeyBatch.createAll(201, 202, 203, 125, 131);
        KeyBatch.createAll(132, 133, 134, 135, 136);
        KeyBatch.createAll(137, 138, 139, 140, 141);
        KeyBatch.createAll(142, 143, 144, 145, 146);
        KeyBatch.createAll(147, 148, 149, 150, 151);
        KeyBatch.createAll(152, 153, 154, 155, 156);
        KeyFactory.of(157);
        KeyFactory.of(158);
        KeyFactory.of(159);
        NumpadEnter = KeyFactory.of(160);
        KeyBatch.createAll(161, 162, 163, 126, 127);
        KeyBatch.createAll(85, 86, 130, 87, 88);
        KeyBatch.createAll(89, 90, 128, 222, 129);
        KeyBatch.createAll(226, 272, 273, 274, 275);
        KeyBatch.createAll(91, 164, 165, 166, 167);
        KeyBatch.createAll(168, 169, 170, 171, 172);
        KeyBatch.createAll(173, 174, 175, 176, 177);
        KeyBatch.createAll(178, 179, 180, 181, 182);
        KeyBatch.createAll(183, 184, 185, 186, 187);
        KeyBatch.createAll(204, 205, 206, 207, 208);
        KeyBatch.createAll(209, 210, 211, 212, 213);
        KeyBatch.createAll(214, 215, 216, 217, 218);
        KeyBatch.createAll(219, 220, 221, 223, 224);
        KeyBatch.createAll(276, 225, 229, 230, 231);
        KeyBatch.createAll(232, 233, 234, 235, 236);
        KeyBatch.createAll(237, 238, 239, 240, 241);
        KeyBatch.createAll(242, 243, 244, 245, 246);
        KeyBatch.createAll(247, 248, 249, 250, 251);
        KeyBatch.createAll(252, 253, 254, 255, 256);
        KeyBatch.createAll(257, 258, 264, 265, 266);
        KeyBatch.createAll(267, 284, 285, 286, 287);
        KeyFactory.of(288);
    }

    /**
     * The field values are set in the static block above, which Java runs in textual order when
     * the class is initialised.
     */
    public static final int stable;
    public static final long Back;
    public static final long DpadUp;
    public static final long DpadDown;
    public static final long DpadLeft;
    public static final long DpadRight;
    public static final long DpadCenter;
    public static final long Tab;
    public static final long Enter;
    public static final long Escape;
    public static final long PageUp;
    public static final long PageDown;
    public static final long NumpadEnter;
}
