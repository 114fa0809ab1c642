/*
 * Implements a Retrofit callback whose success and failure handlers both do nothing, so a request
 * sent with it completes with its result discarded.
 */
package app.countdown;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyCallback implements Callback<Object> {
    public EmptyCallback(RequestSender sender) {
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {

    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
    }
}
