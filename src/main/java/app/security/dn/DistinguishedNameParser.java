/*
 * Parses the RFC 2253 string of an X500Principal one character at a time, with every method moving
 * a shared cursor through chars. readKeyword reads an attribute type up to '=' and leaves the
 * cursor on the first non-space character of the value. nextChar expects the cursor on a backslash
 * and decodes the escape after it, using readHexByte for hex pairs. chars must hold the name's
 * characters before either method is called.
 */
package app.security.dn;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    /**
     * Index into chars of the character being read; the methods read and advance it.
     */
    public int cursor;
    public char[] chars;
    public final String name;

    public int mark;
    public int tokenStart;
    /**
     * tokenStart and tokenEnd bound the last keyword read, with the end exclusive.
     */
    public int tokenEnd;

    /**
     * Fixed at construction from the formatted name and used as the end bound of every scan.
     */
    public final int length;

    public DistinguishedNameParser(X500Principal x500Principal) {
        super();
        this.name = x500Principal.getName("RFC2253");
        this.length = this.name.length();
    }

    // Decodes the two hex digits starting at index into one byte value.
    public final int readHexByte(int index) {
        // Both digits must lie inside the name, so index + 1 must be below length.
        if (index + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.name);
        }
        char[] source = this.chars;
        int high = source[index];

        // Digits 0-9 subtract 48, a-f subtract 87 and A-F subtract 55, each giving 0 to 15. For
        // "3F", high is 3 and low is 15, so 63 is returned.
        if (high < 48 || high > 57) {
            if (high < 97 || high > 102) {
                if (high >= 65 && high <= 70) {
                    high -= 55;
                } else {
                    throw new IllegalStateException("Malformed DN: " + this.name);
                }
            } else {
                high -= 87;
            }
        } else {
            high -= 48;
        }

        int low = source[index + 1];

        if (low < 48 || low > 57) {
            if (low < 97 || low > 102) {
                if (low >= 65 && low <= 70) {
                    low -= 55;
                } else {
                    throw new IllegalStateException("Malformed DN: " + this.name);
                }
            } else {
                low -= 87;
            }
        } else {
            low -= 48;
        }

        return (high << 4) + low;
    }

    // Reads an escaped character: a special character as is, or hex-encoded UTF-8 bytes.
    public final char nextChar() {
        // Moves from the backslash to the character after it; a backslash at the very end throws.
        int index = this.cursor + 1;
        this.cursor = index;
        if (index == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
        } else {
            char current = this.chars[index];
            char result;
            // These special characters are returned as they are, and the cursor is left on them.
            switch (current) {
                case 32:
                case 37:
                case 42:
                case 43:
                case 44:
                case 59:
                case 60:
                case 61:
                case 62:
                case 92:
                case 95:
                case 34:
                case 35:
                    result = current;
                    return result;
            }

            // Any other character starts a hex pair; afterwards the cursor sits on the second
            // digit.
            int value = this.readHexByte(index);
            ++this.cursor;
            if (value < 128) {
                result = (char) value;
            } else if (value >= 192 && value <= 247) {
                int count;
                // The lead byte sets how many continuation bytes follow: up to 223 gives one, up
                // to 239 gives two, otherwise three. Its mask keeps only the payload bits.
                if (value <= 223) {
                    count = 1;
                    value &= 31;
                } else if (value <= 239) {
                    count = 2;
                    value &= 15;
                } else {
                    count = 3;
                    value &= 7;
                }

                for (int i = 0; i < count; ++i) {
                    int next = this.cursor + 1;
                    this.cursor = next;
                    if (next == this.length || this.chars[next] != '\\') {
                        // Each continuation byte must be written as another backslash and hex
                        // pair; otherwise '?' is returned with the cursor left where the check
                        // stopped.
                        return '?';
                    }

                    int hexStart = this.cursor + 1;
                    this.cursor = hexStart;
                    int part = this.readHexByte(hexStart);
                    ++this.cursor;
                    if ((part & 192) != 128) {
                        return '?';
                    }

                    // For \C3\A9, 195 gives count 1 and value 3; 169 masked with 63 is 41, so (3
                    // << 6) + 41 is 233.
                    value = (value << 6) + (part & 63);
                }

                result = (char) value;
            } else {
                result = '?';
            }

            return result;
        }
    }

    public final String readKeyword() {
        int index;
        while (true) {
            index = this.cursor;
            if (index >= this.length || this.chars[index] != ' ') {
                break;
            }

            this.cursor = index + 1;
        }

        // Returns null when nothing but spaces remains.
        if (index != this.length) {
            this.tokenStart = index;
            this.cursor = index + 1;

            int end;
            while (true) {
                end = this.cursor;
                if (end >= this.length) {
                    break;
                }

                char current = this.chars[end];
                // The keyword ends at '=' or at a space.
                if (current == '=' || current == ' ') {
                    break;
                }

                this.cursor = end + 1;
            }
            if (end >= this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.name);
            } else {
                this.tokenEnd = end;

                // Spaces between the keyword and '=' are skipped; any other character there
                // throws.
                if (this.chars[end] == ' ') {
                    int next;
                    while (true) {
                        next = this.cursor;
                        if (next >= this.length) {
                            break;
                        }

                        char current = this.chars[next];
                        if (current == '=' || current != ' ') {
                            break;
                        }

                        this.cursor = next + 1;
                    }

                    if (this.chars[next] != '=' || next == this.length) {
                        throw new IllegalStateException("Unexpected end of DN: " + this.name);
                    }
                }

                // Steps past '=' and then over any spaces before the value.
                this.cursor += 1;

                while (true) {
                    int next = this.cursor;
                    if (next >= this.length) {
                        break;
                    }

                    if (this.chars[next] != ' ') {
                        break;
                    }

                    this.cursor = next + 1;
                }

                int keywordEnd = this.tokenEnd;
                int start = this.tokenStart;
                // Strips an "OID." prefix from the keyword.
                if (keywordEnd - start > 4) {
                    char[] source = this.chars;
                    if (source[start + 3] == '.' && (source[start] == 'O' || source[start] == 'o') && (source[start + 1] == 'I' || this.chars[start + 1] == 'i') && (source[start + 2] == 'D' || this.chars[start + 2] == 'd')) {
                        // For oid.1.2=x the keyword becomes 1.2; the length check requires at
                        // least one character after the prefix.
                        this.tokenStart = start + 4;
                    }
                }

                return new String(this.chars, this.tokenStart, keywordEnd - this.tokenStart);
            }
        } else {
            return null;
        }
    }
}
