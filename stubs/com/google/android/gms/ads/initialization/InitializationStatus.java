// Plain stand-in for an ad SDK: Google's InitializationStatus under its long name; the same thing as c.e.b.a.a.y.b_2.
package com.google.android.gms.ads.initialization;

import c.e.b.a.a.y.b_2;

public class InitializationStatus extends b_2 {
}
