/*
 * Tears down an injector service's network resources when run: it closes the listening, client,
 * remote and TLS sockets, interrupts the worker thread, disconnects the HTTPS connection and stops
 * the proxy thread. Each resource is checked for null first, and four of the references are set to
 * null afterwards.
 */
package app.tunnel.control;

import com.belnono.tunnel.service.InjectorService;

public class ServiceCloser implements Runnable {
	public final InjectorService service;

	public ServiceCloser(final InjectorService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// One try block covers every step, so an exception from any close skips all the steps
		// after it.
		try {
			if (service.serverSocket != null) {
				service.serverSocket.close();
				service.serverSocket = null;
			}
			if (service.clientSocket != null) {
				service.clientSocket.close();
			}
			if (service.remoteSocket != null) {
				service.remoteSocket.close();
				service.remoteSocket = null;
			}
			if (service.sslSocket != null) {
				service.sslSocket.close();
				service.sslSocket = null;
			}
			if (service.workerThread != null) {
				service.workerThread.interrupt();
			}
			if (service.httpsConnection != null) {
				service.httpsConnection.disconnect();
			}
			if (service.proxyThread != null) {
                // The proxy's sockets are closed before its running flag is cleared and the thread
                // is interrupted.
                if (service.proxyThread.serverSocket != null) service.proxyThread.serverSocket.close();
                if (service.proxyThread.socket != null) service.proxyThread.socket.close();
                service.proxyThread.running = false;
				service.proxyThread.interrupt();
				service.proxyThread = null;
			}
		} catch (Exception ex) {
			// Errors while closing are ignored.
		}
	}
}
