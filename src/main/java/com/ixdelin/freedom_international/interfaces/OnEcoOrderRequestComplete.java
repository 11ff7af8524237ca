/*
 * Order request result: the answer as string pairs, or an error message.
 */
package com.ixdelin.freedom_international.interfaces;

import java.util.HashMap;

public interface OnEcoOrderRequestComplete {
    void onEcoOrderRequestSuccess(HashMap<String, String> data);

    void onEcoOrderRequestError(String message);
}
