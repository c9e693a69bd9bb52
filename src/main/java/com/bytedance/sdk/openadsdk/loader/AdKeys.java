/*
 * Supplies two fixed strings, each made by Base64-decoding a constant and dropping its first two
 * characters. Before the decode, each method runs nested loops and switches whose selectors are
 * constants. Each selector matches one fixed case, so that block leaves no state behind and the
 * result depends only on the literal.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.util.Base64;

public final class AdKeys {
    // The constant switches below always fall through to the decode at the end.
    public static String getFirstKey() {
        // switch (73) matches case 73, whose break leaves only the switch, so control falls into
        // the loop labelled l5.
        l1: while (true) {
            switch (73) {
                case 72:
                case 73:
                    break;
                case 74:
                    l3: {
                        switch (-55) {
                            case 39:
                                if ((94 + 1) * 94 % 2 != 0) {
                                    break;
                                }
                                continue;
                            case 40:
                                break;
                            case 41:
                                break l3;
                            default:
                                break l1;
                        }
                        if ((85 - 1) * 85 * (85 * 2 - 1) % 6 == 0) {
                            break;
                        }
                    }
                    if (26 * 26 * 26 + 9 * 9 * 9 + 15 * 15 * 15 < 26 * 9 * 15 * 3) {
                        break l1;
                    }
                    break;
                default:
                    continue;
            }
            // switch (91) matches case 91, and break l5 exits this loop at once, so the continue
            // l1 below is never reached.
            l5: while (true) {
                switch (91) {
                    case 91:
                        break l5;
                    case 92:
                        if (85 * 85 - 16 * 16 * 34 == -1) {
                            break;
                        }
                        continue;
                    case 93:
                        break;
                    default:
                        continue;
                }
                if ((30 - 1) * 30 * (30 * 2 - 1) % 6 == 0) {
                    continue l1;
                }
            }
            // This is the exit the path reaches; without it the outer loop would repeat the same
            // pass forever.
            break;
        }
        // Flag 0 is Base64.DEFAULT, and the bytes become a String in the default charset.
        // substring(2) throws StringIndexOutOfBoundsException if fewer than two characters result.
        return new String(Base64.decode("Y2JtbU50dENTb2pUeXhQb2Rz", 0)).substring(2);
    }

    // The constant switches below always fall through to the decode at the end.
    public static String getSecondKey() {
        // switch (91) matches case 91, and break l2 skips the condition at the end of block l2.
        l1: while (true) {
            l2: {
                switch (91) {
                    case 91:
                        break l2;
                    case 92:
                        if (85 * 85 - 16 * 16 * 34 == -1) {
                            break;
                        }
                        break l2;
                    case 93:
                        break;
                    default:
                        continue;
                }
                if ((30 - 1) * 30 * (30 * 2 - 1) % 6 != 0 && 95 * 95 + 10 * 10 - 95 * 10 * 2 < 0) {
                    break;
                }
            }
            // switch (73) matches case 73, and the break after the switch ends this loop, so no
            // continue l1 path runs.
            while (true) {
                switch (73) {
                    case 72:
                        continue l1;
                    case 73:
                        break;
                    case 74:
                        l6: {
                            switch (-55) {
                                case 39:
                                    if ((94 + 1) * 94 % 2 != 0) {
                                        break;
                                    }
                                    continue;
                                case 40:
                                    break;
                                case 41:
                                    break l6;
                                default:
                                    continue;
                            }
                            if ((85 - 1) * 85 * (85 * 2 - 1) % 6 == 0) {
                                continue l1;
                            }
                        }
                        if (26 * 26 * 26 + 9 * 9 * 9 + 15 * 15 * 15 < 26 * 9 * 15 * 3) {
                            break;
                        }
                        continue;
                    default:
                        continue;
                }
                break;
            }
            // Ends the outer loop after one pass; without it the pass would repeat endlessly.
            break;
        }
        // Decoded the same way as getFirstKey: default flags, then the first two characters are
        // removed.
        return new String(Base64.decode("Z2hXYmVVVTlRalNMS01oWlFZ", 0)).substring(2);
    }
}
