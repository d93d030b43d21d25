<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>今日预约</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>今日预约</h3><p>今天的到店预约。</p><a href="http://app.example/n2hAdapter.do?notifyType=common&amp;type=1&amp;title=预约列表&amp;view=/client/appointment/list.do">全部预约</a></body></html>
