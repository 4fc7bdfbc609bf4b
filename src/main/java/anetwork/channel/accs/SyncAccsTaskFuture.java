/*
 * Collects the response of a synchronous AccsTask. The task's callbacks store the headers, append
 * the body bytes and set the code, then call onFinish, which stores the statistics and opens a
 * one-shot latch. get with a timeout waits on that latch and builds a NetworkResponse from
 * whatever has been collected. get without a timeout is refused.
 */
package anetwork.channel.accs;

import anetwork.channel.Response;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.entity.Result;
import anetwork.channel.statist.StatisticData;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class SyncAccsTaskFuture implements Future {

    private AccsTask accsTask;
    /**
     * The count of 1 is released by the first onFinish.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(1);
    private boolean isDone;
    private boolean isCanceled;
    private Result result = new Result();
    private ByteArrayOutputStream dataBuffer;
    private StatisticData statisticData;
    public SyncAccsTaskFuture(AccsTask accsTask){
        this.accsTask = accsTask;
    }
    @Override
    public boolean cancel(boolean b) {
        // Finishes the task with -5. When this object is the task's future, that path also calls
        // onFinish here and releases any waiting get. The method always returns true.
        accsTask.onFinish(-5);
        this.isCanceled = true;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return isCanceled;
    }
    @Override
    public boolean isDone() {
        return isDone;
    }

    @Override
    public Response get() {
        // Only the timed get is supported.
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Response get(long l, TimeUnit timeUnit)throws InterruptedException {
        // The return value of await is ignored, so after a timeout the response is built from
        // partial or default results.
        this.countDownLatch.await(l, timeUnit);
        NetworkResponse response = new NetworkResponse(this.result.httpCode, this.result.out, this.result.header);
        response.setStatisticData(this.statisticData);
        return response;
    }
    public void setHttpCode(int code){
        result.httpCode = code;
    }
    public void setHeader(Map<String, List<String>> header){
        result.header = header;
    }
    public void writeData(byte[] data, int len){
        // The buffer is created on the first write, so a response without a body leaves result.out
        // as it was.
        if(dataBuffer == null){
            dataBuffer = new ByteArrayOutputStream(1024);
        }
        dataBuffer.write(data, 0, len);
    }
    public void onFinish(StatisticData data){
        statisticData = data;
        if(dataBuffer!=null){
            result.out = dataBuffer.toByteArray();
        }
        isDone = true;
        countDownLatch.countDown();
    }
}
