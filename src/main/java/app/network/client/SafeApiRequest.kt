package app.network.client

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {

    /**
     * Returns the body on any 2xx status; every other status throws NetworkException instead of
     * returning.
     */
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T {

        val response = call.invoke()

        if (response.isSuccessful) {

            return response.body()!!
        } else {
            var errorString = response.errorBody()?.string()


            val errorMessage = StringBuilder()
            // Prefer the server's "message" field when the error body is JSON
            errorString?.let {
                try {
                    // A non-JSON body or missing "message" leaves only the newline, giving e.g.
                    // "\nError Code: 500".
                    errorMessage.append(JSONObject(it).getString("message"))
                } catch (ignore: JSONException) {}
                errorMessage.append("\n")
            }
            errorMessage.append("Error Code: ${response.code()}")

            throw NetworkException(errorMessage.toString())
        }
    }
}
