/*
 * Registers blocking-operation detectors. deploy_0 builds a one-element list holding the value
 * stored under proxykey44 and passes it to BlockingOperationRecorder.control.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        BlockingOperationRecorder recorder = new BlockingOperationRecorder();
        // Capacity 1 matches the single detector added on the next line, and a new list is built
        // on each run.
        List detectors = new ArrayList<>(1);
        detectors.add(context.getValue("proxykey44"));
        recorder.control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
