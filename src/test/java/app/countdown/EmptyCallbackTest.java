package app.countdown;

import org.junit.Test;

import java.io.IOException;

import retrofit2.Response;

public class EmptyCallbackTest {

    @Test
    public void ignoresBothOutcomes() {
        EmptyCallback callback = new EmptyCallback(null);
        callback.onResponse(null, Response.success(new Object()));
        callback.onFailure(null, new IOException("offline"));
    }
}
