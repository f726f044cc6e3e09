/*
 * Checks that HttpDataSourceImpl, built on RetrofitClient, sends each call to the right path with
 * the right body encoding, form fields, a JSON body, no body or multipart. It also checks that the
 * reply is parsed into the BaseResponse type. Each test queues one reply on a MockWebServer and
 * then reads the recorded request back. outcome subscribes to the Single and returns its value or
 * error straight away, which works because the calls here run synchronously.
 */
package com.pridarix.lib.network.http.source.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pridarix.lib.network.entity.MineInfoEntry;
import com.pridarix.lib.network.entity.SpecialList;
import com.pridarix.lib.network.entity.UploadFileEntry;
import com.pridarix.lib.network.http.BaseResponse;
import com.pridarix.lib.network.http.RetrofitClient;
import com.ralnovo.lspazya.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public class HttpDataSourceImplTest {

    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private HttpDataSourceImpl gateway;

    @Before
    public void pointAtServer() {
        // The backend address has to be set before RetrofitClient.create, which reads it only
        // while building the service.
        Backend.use(server.url("/").toString());
        gateway = HttpDataSourceImpl.getInstance(RetrofitClient.create(BrowserApiService.class));
    }

    @Test
    public void formCallPostsTheMapAsFieldsAndParsesTheList() throws Exception {
        reply("[{\"id\":1},{\"id\":2}]");
        // The map's entries are sent as form fields, and the result array is parsed into
        // SpecialList objects.
        BaseResponse<List<SpecialList>> response = result(gateway.getSpecialNewList(Map.of("type_id", 2, "pn", 1)));
        assertTrue(response.isOk());
        assertEquals(2, response.getResult().get(1).getId());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /api/topic/list HTTP/1.1", request.getRequestLine());
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        String form = request.getBody().readUtf8();
        assertTrue(form, form.contains("type_id=2") && form.contains("pn=1"));
    }

    @Test
    public void jsonCallPostsTheMapAsOneJsonBodyAndParsesAString() throws Exception {
        reply("\"done\"");
        // Here the map is serialised as one JSON object rather than as form fields, and the result
        // parses into a plain String.
        BaseResponse<String> response = result(gateway.getSpecialDetailNewCollection(Map.of("topic_id", 5)));
        assertEquals("done", response.getResult());
        RecordedRequest request = server.takeRequest();
        assertEquals("/sunshine/user/operModuleToFavorite", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("{\"topic_id\":5}", request.getBody().readUtf8());
    }

    @Test
    public void callWithoutArgumentsPostsNothingAndParsesTheEntity() throws Exception {
        reply("{}");
        // Even an empty JSON object produces a non-null entity.
        BaseResponse<MineInfoEntry> response = result(gateway.getMineInfo());
        assertNotNull(response.getResult());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /sunshine/user/login HTTP/1.1", request.getRequestLine());
        // A call with no arguments posts an empty body.
        assertEquals(0, request.getBodySize());
    }

    @Test
    public void uploadPostsThePartAsMultipart() throws Exception {
        reply("{}");
        // The part's file name and text content appear in the multipart body.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "note.txt",
                RequestBody.create(MediaType.parse("text/plain"), "hello"));
        BaseResponse<UploadFileEntry> response = result(gateway.getUploadFile(part));
        assertTrue(response.isOk());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/public/upload_file", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("filename=\"note.txt\"") && body.contains("hello"));
    }

    @Test
    public void failingServerReachesOnError() {
        // An HTTP 500 is delivered to onError as a retrofit HttpException that carries the status
        // code.
        server.enqueue(new MockResponse().setResponseCode(500));
        Object outcome = outcome(gateway.getSpecialNewList(Map.of("pn", 1)));
        assertEquals(500, ((HttpException) outcome).code());
    }

    private void reply(String result) {
        // Queues Backend.ok's reply built around the given result JSON.
        server.enqueue(Backend.ok(result));
    }

    @SuppressWarnings("unchecked")
    private static <T> T result(Single<T> call) {
        // The unchecked cast assumes the call succeeded; it returns whatever onSuccess stored.
        return (T) outcome(call);
    }

    /**
     * What the call hands its observer: the reply, or the error.
     */
    private static Object outcome(Single<?> call) {
        // A one-element array lets the anonymous observer store a value that the enclosing method
        // can read.
        Object[] outcome = new Object[1];
        call.subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object value) {
                outcome[0] = value;
            }

            @Override
            public void onError(Throwable e) {
                outcome[0] = e;
            }
        });
        // This value is set only because a Single from RxJava2CallAdapterFactory.create() runs its
        // call on the subscribing thread; if the call ran on another thread, this would still be
        // null.
        return outcome[0];
    }
}
