/*
 * Holds the bytes of the standard Base64 alphabet, with + and / as the last two symbols; the
 * static initializer builds them once through ByteSequence.FACTORY.
 */
package unnamed;

public final class Base64Alphabets {

    public final static byte[] standardAlphabet;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        standardAlphabet = ByteSequence.FACTORY.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteSequence.FACTORY.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
