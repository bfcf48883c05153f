/*
 * Executor that UseCase wraps with Schedulers.from to run each request's subscription.
 */
package com.calravik.lotus.domain.executor;

import java.util.concurrent.Executor;

public interface WorkExecutor extends Executor {
}
